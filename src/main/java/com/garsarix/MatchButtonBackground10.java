/*
 * Rounded background drawable whose applyStyle sets corner radius, stroke width and colour, and
 * fill colour, then returns itself so it can go straight into setBackground.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class MatchButtonBackground10 extends GradientDrawable {
    final MatchChildListener owner;
    MatchButtonBackground10(MatchChildListener owner) { this.owner = owner; }
    public GradientDrawable applyStyle(int radius, int strokeWidth, int strokeColor, int fillColor) { setCornerRadius(radius); setStroke(strokeWidth, strokeColor); setColor(fillColor); return this; }
}
