/*
 * Exit button of the join error dialog. It reaches the activity through the callback that built
 * the dialog and closes every activity in the same task with finishAffinity.
 */
package com.garsarix;

import android.content.DialogInterface;

class JoinExitListener implements DialogInterface.OnClickListener {
    final JoinMatchCallback callback;

    JoinExitListener(JoinMatchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        callback.activity.finishAffinity();
    }
}
