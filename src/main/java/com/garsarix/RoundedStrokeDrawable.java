/*
 * GradientDrawable with a corner radius, a stroke and a solid fill. configure applies the stroke
 * width and color along with the radius and fill, then returns this so the drawable can be used
 * inline.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class RoundedStrokeDrawable extends GradientDrawable {
    final WalletActivity activity;

    RoundedStrokeDrawable(WalletActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable configure(int radius, int strokeWidth, int strokeColor, int solidColor) {
        setCornerRadius(radius);
        setStroke(strokeWidth, strokeColor);
        setColor(solidColor);
        return this;
    }
}
