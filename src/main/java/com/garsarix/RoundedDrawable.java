/*
 * GradientDrawable with a corner radius and a solid fill. configure applies both and returns this,
 * so the drawable can be set up inline.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class RoundedDrawable extends GradientDrawable {
    final WalletActivity activity;

    RoundedDrawable(WalletActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable configure(int radius, int solidColor) {
        setCornerRadius(radius);
        setColor(solidColor);
        return this;
    }
}
