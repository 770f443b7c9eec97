/*
 * GradientDrawable that MatchesCardAdapter uses for its result button; applyStyle sets the corner
 * radius, the stroke width and color, then the fill color, and returns the same drawable.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class SecondaryButtonBackground extends GradientDrawable {
    final MatchesCardAdapter adapter;

    SecondaryButtonBackground(MatchesCardAdapter adapter) {
        this.adapter = adapter;
    }

    public GradientDrawable applyStyle(int radius, int borderWidth, int color, int fillColor) {
        setCornerRadius(radius);
        setStroke(borderWidth, color);
        setColor(fillColor);
        return this;
    }
}
