/*
 * Dialog button listener that keeps a reference to a SubmitClickListener and takes no action on
 * any button press.
 */
package com.garsarix;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{

final SubmitClickListener outer;

CancelClickListener(SubmitClickListener outer){
this.outer = outer;
}

@Override public void onClick(DialogInterface dialog, int pressedButtonID)  {
}
}
