/*
 * Body is empty, so the single button of JoinMatchClickListener's fallback dialog just lets
 * AlertDialog dismiss itself.
 */
package com.garsarix;

import android.content.DialogInterface;

class DismissDialogListener3 implements DialogInterface.OnClickListener {
	
	final JoinMatchClickListener outer;

    DismissDialogListener3(JoinMatchClickListener joinmatchclicklistener){
       outer = joinmatchclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {}
}
