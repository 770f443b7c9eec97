/*
 * An empty handler for the negative button of SubmitClickListener's confirm dialog, so cancelling
 * only closes the dialog.
 */
package com.garsarix;

import android.content.DialogInterface;

class DismissDialogListener4 implements DialogInterface.OnClickListener {
	final SubmitClickListener outer;

    DismissDialogListener4(SubmitClickListener submitclicklistener){
        outer = submitclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {}
}
