/*
 * GradientDrawable that MatchesAdapter uses as its card background; applyStyle sets the corner
 * radius, the stroke width and color, then the fill color, and returns the same drawable.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class StrokedBackground extends GradientDrawable {
    final MatchesAdapter adapter;

    StrokedBackground(MatchesAdapter adapter) {
        this.adapter = adapter;
    }

    public GradientDrawable applyStyle(int radius, int strokeWidth, int strokeColor, int color) {
        setCornerRadius(radius);
        setStroke(strokeWidth, strokeColor);
        setColor(color);
        return this;
    }
}
