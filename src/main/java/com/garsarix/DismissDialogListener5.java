/*
 * Does nothing on click, so the two-player confirm dialog's negative button closes the dialog
 * without writing anything.
 */
package com.garsarix;

import android.content.DialogInterface;

class DismissDialogListener5 implements DialogInterface.OnClickListener {
	
	final SubmitClickListener outer;

    DismissDialogListener5(SubmitClickListener submitclicklistener){
        outer = submitclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {}
}
