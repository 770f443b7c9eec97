/*
 * A rounded, outlined, filled background shape, styled in one chained call.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class LoginShapeDrawable3 extends GradientDrawable {
    final LoginActivity activity;
    LoginShapeDrawable3(LoginActivity activity) { this.activity = activity; }
    /**
     * Applies corner radius, stroke width and colour, and fill colour, then returns this same
     * drawable for inline use.
     */
    public GradientDrawable applyStyle(int radius, int strokeWidth, int strokeColor, int fillColor) { setCornerRadius(radius); setStroke(strokeWidth, strokeColor); setColor(fillColor); return this; }
}
