package com.garsarix;

import android.content.DialogInterface;

class DismissDialogListener6 implements DialogInterface.OnClickListener {
    final PasswordChangeClickListener parent;

    DismissDialogListener6(final PasswordChangeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int buttonId) {
    }

}
