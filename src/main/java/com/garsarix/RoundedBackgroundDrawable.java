/*
 * A GradientDrawable whose applyBackground sets the corner radius and fill color in one call. It
 * returns itself, so the configured drawable can be used in the same expression.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class RoundedBackgroundDrawable extends GradientDrawable {
    final EditProfileActivity activity;

    RoundedBackgroundDrawable(final EditProfileActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable applyBackground(final int radius, final int color) {
        this.setCornerRadius(radius);
        this.setColor(color);
        return this;
    }

}
