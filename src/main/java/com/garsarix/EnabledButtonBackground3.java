package com.garsarix;

import android.graphics.drawable.GradientDrawable;

class EnabledButtonBackground3 extends GradientDrawable{

final FourTeamCheckListener outer;

EnabledButtonBackground3(FourTeamCheckListener outer2){
outer = outer2;
}

public GradientDrawable buildStyle(int radius, int width, int color, int color2)
{
setCornerRadius(radius);	setStroke(width, color);	setColor(color2);	return this;
}

}
