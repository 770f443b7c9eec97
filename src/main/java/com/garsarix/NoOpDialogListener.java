package com.garsarix;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final WalletActivity activity;

    NoOpDialogListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
