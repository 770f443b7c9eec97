/*
 * Rounded, outlined card background: applyStyle sets corner radius, stroke width and colour, then
 * fill colour, and returns this drawable so it can be assigned directly.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class ParticipateCardBackground extends GradientDrawable
{
	final ParticipateActivity activity;

	ParticipateCardBackground(ParticipateActivity instance)
	{
		activity = instance;
	}

	public GradientDrawable applyStyle(int radius, int width, int strokeColor, int color)
	{
		this.setCornerRadius(radius);
		this.setStroke(width, strokeColor);
		this.setColor(color);

		return this;
	}
}
