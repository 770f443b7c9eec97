/*
 * Error-dialog button handler that calls finishAffinity. This finishes HomeActivity and the
 * activities below it in its task that share its affinity.
 */
package com.garsarix;

import android.content.DialogInterface;

class ExitAppClickListener implements DialogInterface.OnClickListener {
    final ErrorDialogCallback parent;

    ExitAppClickListener(ErrorDialogCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        parent.activity.finishAffinity();
    }
}
