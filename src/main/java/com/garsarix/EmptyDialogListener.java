/*
 * Dialog button handler bound to WalletActivity; its onClick body is empty, so a click runs no
 * code of its own.
 */
package com.garsarix;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
    final WalletActivity activity;

    EmptyDialogListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
