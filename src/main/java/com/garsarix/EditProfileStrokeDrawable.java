/*
 * GradientDrawable that also holds an EditProfileActivity reference. configure sets the corner
 * radius, the stroke width and color, and the fill color, then returns this so the drawable can be
 * built and used in one expression.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class EditProfileStrokeDrawable extends GradientDrawable {
    final EditProfileActivity activity;

    EditProfileStrokeDrawable(EditProfileActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable configure(int radius, int strokeWidth, int strokeColor, int solidColor) {
        setCornerRadius(radius);
        setStroke(strokeWidth, strokeColor);
        setColor(solidColor);
        return this;
    }
}
