/*
 * GradientDrawable subclass with a helper that sets corner radius, stroke and fill colour in one
 * call. The helper returns the drawable itself, so the result can be handed straight to a view.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class RoundedBackground extends GradientDrawable {
    final EditProfileActivity editProfileActivity;

    RoundedBackground(EditProfileActivity editProfileActivity) {
        this.editProfileActivity = editProfileActivity;
    }

    /**
     * The colours are packed ARGB ints, and the radius and stroke width are in pixels. A
     * strokeWidth of 0 draws no border.
     */
    public GradientDrawable setRoundedStyle(int radius, int strokeWidth, int strokeColor, int fillColor) {
        setCornerRadius(radius);
        setStroke(strokeWidth, strokeColor);
        setColor(fillColor);
        return this;
    }
}
