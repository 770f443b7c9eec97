/*
 * Rounded, outlined GradientDrawable whose whole look is set by one chained buildStyle call.
 */
package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class DisabledButtonBackground2 extends GradientDrawable{

final TwoTeamCheckListener outer;

DisabledButtonBackground2(TwoTeamCheckListener outer){
this.outer = outer;
}

/**
 * Applies corner radius, stroke width and stroke color, then fill color, to this same drawable and
 * returns it for setBackground.
 */
public GradientDrawable buildStyle(int radius, int width, int strokeColor, int fillColor)
{
setCornerRadius(radius);	setStroke(width, strokeColor);	setColor(fillColor);	return this;
}

}
