package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class DisabledButtonBackground extends GradientDrawable{

final OneTeamCheckListener outer;

DisabledButtonBackground(OneTeamCheckListener outer2){
outer = outer2;
}

public GradientDrawable buildStyle(int radius, int width, int color, int color2)
{
setCornerRadius(radius);	setStroke(width, color);	setColor(color2);	return this;
}

}
