/*
 * An empty click handler: the button it serves in JoinMatchClickListener's dialog simply closes
 * that dialog after the click.
 */
package com.garsarix;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
	
	final JoinMatchClickListener outer;

    DismissDialogListener2(JoinMatchClickListener joinmatchclicklistener){
        outer = joinmatchclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {}
}
