/*
 * GradientDrawable tied to a RasultsActivity; withRadiusAndColor sets corner radius and fill
 * colour, with no stroke, and returns this for chaining.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class ResultsPillBackground extends GradientDrawable
{
	final RasultsActivity activity;

	ResultsPillBackground(RasultsActivity instance)
	{
		activity = instance;
	}

	public GradientDrawable withRadiusAndColor(int radius, int color)
	{
		this.setCornerRadius(radius);
		this.setColor(color);

		return this;
	}
}
