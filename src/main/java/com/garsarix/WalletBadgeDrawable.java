/*
 * Background shape for WalletActivity. applyStyle sets the corner radius, the stroke width and
 * color, and the fill color, then returns itself for chaining.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class WalletBadgeDrawable extends GradientDrawable {
    final WalletActivity activity;

    WalletBadgeDrawable(WalletActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable applyStyle(int cornerRadius, int stroke, int strokeColor, int fillColor) {
        setCornerRadius(cornerRadius);
        setStroke(stroke, strokeColor);
        setColor(fillColor);
        return this;
    }
}
