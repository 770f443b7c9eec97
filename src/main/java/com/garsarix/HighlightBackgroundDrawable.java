package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class HighlightBackgroundDrawable extends GradientDrawable {

    final MatchesAdapter2 adapter;

    HighlightBackgroundDrawable(MatchesAdapter2 adapter) {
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
