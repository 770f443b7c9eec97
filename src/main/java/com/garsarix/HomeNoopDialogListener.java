/*
 * Dialog button handler for the home screen whose click runs no code of its own beyond what the
 * dialog itself does.
 */
package com.garsarix;

import android.content.DialogInterface;

class HomeNoopDialogListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    HomeNoopDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
