/*
 * GradientDrawable that MatchesCardAdapter builds for its view button; applyStyle sets the corner
 * radius, the stroke width and color, then the fill color, and returns this same drawable so calls
 * can chain.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class ButtonBackground extends GradientDrawable {
    final MatchesCardAdapter adapter;

    ButtonBackground(MatchesCardAdapter adapter) {
        this.adapter = adapter;
    }

    public GradientDrawable applyStyle(int radius, int borderWidth, int color, int fillColor) {
        setCornerRadius(radius);
        setStroke(borderWidth, color);
        setColor(fillColor);
        return this;
    }
}
