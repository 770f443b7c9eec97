/*
 * Negative-button handler for the payment confirmation dialog; its onClick body is empty, so
 * pressing the button runs no code of its own.
 */
package com.garsarix;

import android.content.DialogInterface;

class SaveCancelListener implements DialogInterface.OnClickListener {
    final SaveRecordClickListener saveListener;

    SaveCancelListener(SaveRecordClickListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
