/*
 * GradientDrawable that MatchesCardAdapter uses as the card background; applyStyle sets the corner
 * radius, the stroke width and color, then the fill color, and returns itself.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class CardBackground extends GradientDrawable {
    final MatchesCardAdapter adapter;

    CardBackground(MatchesCardAdapter adapter) {
        this.adapter = adapter;
    }

    public GradientDrawable applyStyle(int radius, int borderWidth, int color, int fillColor) {
        setCornerRadius(radius);
        setStroke(borderWidth, color);
        setColor(fillColor);
        return this;
    }
}
