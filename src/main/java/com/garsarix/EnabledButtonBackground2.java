package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class EnabledButtonBackground2 extends GradientDrawable{

final TwoTeamCheckListener outer;

EnabledButtonBackground2(TwoTeamCheckListener outer2){
outer = outer2;
}

public GradientDrawable buildStyle(int radius, int width, int color, int color2)
{
setCornerRadius(radius);	setStroke(width, color);	setColor(color2);	return this;
}

}
