/*
 * A GradientDrawable that takes a corner radius and fill color in a single applyBackground call.
 * It returns itself so the call can be chained where the drawable is used.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class RoundedFillDrawable extends GradientDrawable {
    final EditProfileActivity activity;

    RoundedFillDrawable(final EditProfileActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable applyBackground(final int cornerRadius, final int fillColor) {
        this.setCornerRadius(cornerRadius);
        this.setColor(fillColor);
        return this;
    }

}
