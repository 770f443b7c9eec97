/*
 * GradientDrawable tied to an EditProfileActivity; applyStyle sets the corner radius, the stroke
 * width and color, then the fill color, and returns this same drawable so calls can chain.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class EditProfileBackground extends GradientDrawable {
    final EditProfileActivity activity;

    EditProfileBackground(EditProfileActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable applyStyle(int radius, int borderWidth, int color, int fillColor) {
        setCornerRadius(radius);
        setStroke(borderWidth, color);
        setColor(fillColor);
        return this;
    }
}
