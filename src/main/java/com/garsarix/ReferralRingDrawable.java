/*
 * Background shape for ReferralActivity. applyStyle applies the corner radius, the border width
 * and color, and the fill color together, then returns the same drawable for chaining.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class ReferralRingDrawable extends GradientDrawable {
    final ReferralActivity activity;

    ReferralRingDrawable(ReferralActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable applyStyle(int cornerRadius, int stroke, int strokeColor, int fillColor) {
        setCornerRadius(cornerRadius);
        setStroke(stroke, strokeColor);
        setColor(fillColor);
        return this;
    }
}
