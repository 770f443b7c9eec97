/*
 * Dialog button callback whose onClick returns at once, so pressing this button runs no code of
 * its own.
 */
package com.garsarix;

import android.content.DialogInterface;

class PasswordChangeCancelListener implements DialogInterface.OnClickListener {
    final PasswordChangeClickListener parent;

    PasswordChangeCancelListener(final PasswordChangeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int buttonId) {
    }

}
