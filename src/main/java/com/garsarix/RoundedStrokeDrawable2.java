/*
 * A GradientDrawable whose applyStyle sets the corner radius, a border of the given width and
 * color, and the fill color. It returns itself so the result can be used inline.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class RoundedStrokeDrawable2 extends GradientDrawable {
    final EditProfileActivity activity;

    RoundedStrokeDrawable2(final EditProfileActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable applyStyle(final int radius, final int border, final int color, final int background) {
        this.setCornerRadius(radius);
        this.setStroke(border, color);
        this.setColor(background);
        return this;
    }

}
