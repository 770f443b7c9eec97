/*
 * Negative-button handler for the withdrawal confirmation dialog that ConfirmSubmitListener
 * builds; its onClick body is empty, so pressing the button runs no code of its own.
 */
package com.garsarix;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ConfirmSubmitListener submitListener;

    CancelDialogListener(ConfirmSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
