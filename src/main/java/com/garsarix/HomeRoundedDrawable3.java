/*
 * Rounded, solid-filled background for a home screen view; no border is set.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class HomeRoundedDrawable3 extends GradientDrawable {
    final HomeActivity activity;

    HomeRoundedDrawable3(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The radius is in pixels; the method returns itself so it can be chained.
     */
    public GradientDrawable withRadiusFill(int radius, int fillColor) {
        setCornerRadius(radius);
        setColor(fillColor);
        return this;
    }
}
