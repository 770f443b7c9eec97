/*
 * Rounded, outlined GradientDrawable whose whole look is set by one chained buildStyle call.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class EnabledButtonBackground extends GradientDrawable{

final OneTeamCheckListener outer;

EnabledButtonBackground(OneTeamCheckListener outer){
this.outer = outer;
}

/**
 * Applies corner radius, stroke width and stroke color, then fill color, to this drawable and
 * returns it for setBackground.
 */
public GradientDrawable buildStyle(int radius, int width, int strokeColor, int fillColor)
{
setCornerRadius(radius);	setStroke(width, strokeColor);	setColor(fillColor);	return this;
}

}
