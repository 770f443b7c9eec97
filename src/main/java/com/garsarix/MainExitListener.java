/*
 * Dialog button handler for the main screen's error dialog. It ends the main activity and the
 * activities below it in its task via finishAffinity.
 */
package com.garsarix;

import android.content.DialogInterface;

class MainExitListener implements DialogInterface.OnClickListener {
    final MainVersionCallback callback;

    MainExitListener(MainVersionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        callback.mainActivity.finishAffinity();
    }
}
