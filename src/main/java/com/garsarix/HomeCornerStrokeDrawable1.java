/*
 * Rounded, outlined, filled background for a home screen view; all styling is applied in one
 * chained call.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class HomeCornerStrokeDrawable1 extends GradientDrawable {
    final HomeActivity activity;

    HomeCornerStrokeDrawable1(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * GradientDrawable treats the radius and stroke width as pixels; the method returns itself so
     * it can be used inline.
     */
    public GradientDrawable withCornerStrokeFill(int corner, int strokeWidth, int strokeColor, int fillColor) {
        setCornerRadius(corner);
        setStroke(strokeWidth, strokeColor);
        setColor(fillColor);
        return this;
    }
}
