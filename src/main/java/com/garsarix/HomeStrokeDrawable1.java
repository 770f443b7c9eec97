/*
 * Outlined, filled background for a home screen view, with square corners because no radius is
 * set.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class HomeStrokeDrawable1 extends GradientDrawable {
    final HomeActivity activity;

    HomeStrokeDrawable1(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The border width is in pixels; the method returns this drawable for inline use.
     */
    public GradientDrawable withStrokeFill(int strokeWidth, int strokeColor, int fillColor) {
        setStroke(strokeWidth, strokeColor);
        setColor(fillColor);
        return this;
    }
}
