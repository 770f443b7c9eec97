/*
 * Gradient drawable tied to a link adapter. styled sets the corner radius, the stroke width and
 * color, and the fill color, then returns the same instance for inline use.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class OutlineBackgroundDrawable extends GradientDrawable {

    final MatchesLinkAdapter adapter;

    OutlineBackgroundDrawable(MatchesLinkAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public GradientDrawable styled(int corner, int stroke, int strokeColor, int color) {
        setCornerRadius(corner);
        setStroke(stroke, strokeColor);
        setColor(color);
        return this;
    }
}
