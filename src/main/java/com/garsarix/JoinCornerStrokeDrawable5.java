/*
 * Rounded, outlined, filled background for a join-match screen view; radius, border and fill are
 * set in one chained call.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class JoinCornerStrokeDrawable5 extends GradientDrawable {
    final JoinMatchActivity activity;

    JoinCornerStrokeDrawable5(JoinMatchActivity activity) {
        this.activity = activity;
    }

    /**
     * Corner radius and border width are in pixels; the method returns this drawable for inline
     * use.
     */
    public GradientDrawable withCornerStrokeFill(int corner, int strokeWidth, int strokeColor, int fillColor) {
        setCornerRadius(corner);
        setStroke(strokeWidth, strokeColor);
        setColor(fillColor);
        return this;
    }
}
