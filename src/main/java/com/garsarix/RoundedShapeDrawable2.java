/*
 * Styles this GradientDrawable in one call: corner radius, stroke width with its color, then fill
 * color, returning itself for chaining.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class RoundedShapeDrawable2 extends GradientDrawable {
	
	final JoinMatchActivity activity;
	RoundedShapeDrawable2(JoinMatchActivity activity){
		this.activity = activity;
	}

    public GradientDrawable applyStyle(int corner, int strokeWidth, int strokeColor, int fillColor)
    {
        setCornerRadius(corner);
        setStroke(strokeWidth, strokeColor);
        setColor(fillColor);
        return this;
    }
}
