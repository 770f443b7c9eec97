/*
 * Button listener for a dialog that WalletChildListener builds. Its click handler does nothing
 * when it is called.
 */
package com.garsarix;

import android.content.DialogInterface;

class AlertDialogListener implements DialogInterface.OnClickListener {
    final WalletChildListener owner;

    AlertDialogListener(WalletChildListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
