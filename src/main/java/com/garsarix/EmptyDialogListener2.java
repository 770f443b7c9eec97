/*
 * Dialog button handler for the wallet screen whose click runs no code of its own beyond what the
 * dialog itself does.
 */
package com.garsarix;

import android.content.DialogInterface;

class EmptyDialogListener2 implements DialogInterface.OnClickListener {
    final WalletActivity activity;

    EmptyDialogListener2(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
