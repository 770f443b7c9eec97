/*
 * A GradientDrawable that can be given rounded corners, an outline and a fill in one call.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class LoginShapeDrawable11 extends GradientDrawable {
    final LoginActivity activity;
    LoginShapeDrawable11(LoginActivity activity) { this.activity = activity; }
    /**
     * Sets radius, stroke and fill on this drawable and returns it, so creation and styling fit in
     * one expression.
     */
    public GradientDrawable applyStyle(int radius, int strokeWidth, int strokeColor, int fillColor) { setCornerRadius(radius); setStroke(strokeWidth, strokeColor); setColor(fillColor); return this; }
}
