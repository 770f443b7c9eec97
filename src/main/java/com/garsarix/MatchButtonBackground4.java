/*
 * Background for secondaryButton in onChildChanged's string-or-numeric comparison branch.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class MatchButtonBackground4 extends GradientDrawable {

	final MatchChildListener owner;

	MatchButtonBackground4(MatchChildListener owner) {
		this.owner = owner;
	}

	/**
	 * Radius and stroke width are in pixels, and setColor gives a solid fill.
	 */
	public GradientDrawable withStyle(int radius, int strokeWidth, int strokeColor, int fillColor) {
		setCornerRadius(radius);
		setStroke(strokeWidth, strokeColor);
		setColor(fillColor);
		return this;
	}

}
