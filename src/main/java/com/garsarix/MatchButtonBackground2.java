/*
 * Background drawable for secondaryButton when onChildChanged finds the preference key.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class MatchButtonBackground2 extends GradientDrawable {

	final MatchChildListener owner;

	MatchButtonBackground2(MatchChildListener owner) {
		this.owner = owner;
	}

	/**
	 * Applies corner radius, stroke and fill, then returns this same drawable.
	 */
	public GradientDrawable withStyle(int radius, int strokeWidth, int strokeColor, int fillColor) {
		setCornerRadius(radius);
		setStroke(strokeWidth, strokeColor);
		setColor(fillColor);
		return this;
	}

}
