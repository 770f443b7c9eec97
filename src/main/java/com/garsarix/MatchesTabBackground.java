/*
 * Rounded drawable filled with one colour and no stroke; applyStyle sets radius and colour and
 * returns itself for setBackground.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class MatchesTabBackground extends GradientDrawable {
    final MatchesActivity activity;

    MatchesTabBackground(MatchesActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable applyStyle(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
