/*
 * Error-dialog button handler. It points the activity's shared walletIntent at MainActivity and
 * starts it. It then finishes HomeActivity so HomeActivity does not stay on the back stack.
 */
package com.garsarix;

import android.content.DialogInterface;

class GoToMainClickListener implements DialogInterface.OnClickListener {
    final ErrorDialogCallback parent;

    GoToMainClickListener(ErrorDialogCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        parent.activity.walletIntent.setClass(parent.activity.getApplicationContext(), MainActivity.class);
        parent.activity.startActivity(parent.activity.walletIntent);
        parent.activity.finish();
    }
}
