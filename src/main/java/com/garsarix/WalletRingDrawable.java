/*
 * Background shape for WalletActivity. applyStyle sets the corner radius, the stroke width and
 * color, and the fill color in one call and returns itself.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class WalletRingDrawable extends GradientDrawable {
    final WalletActivity activity;

    WalletRingDrawable(WalletActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable applyStyle(int cornerRadius, int stroke, int strokeColor, int fillColor) {
        setCornerRadius(cornerRadius);
        setStroke(stroke, strokeColor);
        setColor(fillColor);
        return this;
    }
}
