/*
 * Rounded, outlined, filled background for a home screen view; radius, border and fill are applied
 * in one call.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class HomeCornerStrokeDrawable6 extends GradientDrawable {
    final HomeActivity activity;

    HomeCornerStrokeDrawable6(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Corner radius and border width are in pixels; the method returns this drawable so it can be
     * used in the same expression.
     */
    public GradientDrawable withCornerStrokeFill(int corner, int strokeWidth, int strokeColor, int fillColor) {
        setCornerRadius(corner);
        setStroke(strokeWidth, strokeColor);
        setColor(fillColor);
        return this;
    }
}
