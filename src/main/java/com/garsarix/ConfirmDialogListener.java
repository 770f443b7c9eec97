/*
 * Button listener for a dialog that WalletChildListener builds. Its click handler does nothing
 * when it is called.
 */
package com.garsarix;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final WalletChildListener owner;

    ConfirmDialogListener(WalletChildListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
