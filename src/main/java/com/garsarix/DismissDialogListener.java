/*
 * Does nothing when clicked, so its dialog button only closes the dialog, which AlertDialog does
 * after any button click.
 */
package com.garsarix;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	
	final JoinMatchClickListener outer;

    DismissDialogListener(JoinMatchClickListener joinmatchclicklistener){
        outer = joinmatchclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {}
}
