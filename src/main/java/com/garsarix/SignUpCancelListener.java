/*
 * Negative-button handler of the sign-up confirmation dialog. It does nothing, so the dialog just
 * closes and the form keeps its entries.
 */
package com.garsarix;

import android.content.DialogInterface;

class SignUpCancelListener implements DialogInterface.OnClickListener {
    final SignUpClickListener signUpListener;

    SignUpCancelListener(SignUpClickListener signUpListener) {
        this.signUpListener = signUpListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
