/*
 * Background shape for WalletActivity. applyStyle applies the corner radius, the border width and
 * color, and the fill color together, then returns this drawable.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class WalletTagDrawable extends GradientDrawable {
    final WalletActivity activity;

    WalletTagDrawable(WalletActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable applyStyle(int cornerRadius, int stroke, int strokeColor, int fillColor) {
        setCornerRadius(cornerRadius);
        setStroke(stroke, strokeColor);
        setColor(fillColor);
        return this;
    }
}
