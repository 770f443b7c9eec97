package com.garsarix;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{

final SubmitClickListener outer;

CancelClickListener(SubmitClickListener outer2){
outer = outer2;
}

@Override public void onClick(DialogInterface dialog, int pressedButtonID)  {
}
}
