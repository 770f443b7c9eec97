/*
 * Handles the positive button of the room-code dialog. It copies the activity's roomCode to the
 * system clipboard as plain text and then shows a toast. It reaches the activity through the
 * JoinMatchClickListener that built the dialog.
 */
package com.garsarix;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import unnamed.StringDecoder;

class CopyCodeListener implements DialogInterface.OnClickListener {

	final JoinMatchClickListener outer;

    CopyCodeListener(JoinMatchClickListener joinmatchclicklistener){
        outer = joinmatchclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The clipboard service is looked up through the owning activity on every click, so no
        // service reference is kept between clicks.
        ClipboardManager clipboard = (ClipboardManager) outer.activity
			.getSystemService(StringDecoder.decode(""));
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), outer.activity.roomCode);
        clipboard.setPrimaryClip(clip);
        ToastHelper.show(outer.activity.getApplicationContext(), StringDecoder.decode(""));
    }
}
