/*
 * A GradientDrawable given its corner radius, stroke and fill in one applyStyle call, which
 * returns the same object for direct use.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class RoundedShapeDrawable5 extends GradientDrawable {
	
	final JoinMatchActivity activity;
	RoundedShapeDrawable5(JoinMatchActivity activity){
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
