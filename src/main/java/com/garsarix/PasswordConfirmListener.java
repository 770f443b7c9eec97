package com.garsarix;

import android.content.DialogInterface;

class PasswordConfirmListener implements DialogInterface.OnClickListener {
    final PasswordChangeClickListener clickListener;


    PasswordConfirmListener(final PasswordChangeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int buttonId) {
        clickListener.activity.pendingEmail = clickListener.activity.emailField.getText().toString();

        clickListener.activity.auth.getCurrentUser().updatePassword(clickListener.activity.pendingEmail).addOnCompleteListener(new PasswordUpdateCompleteListener(this));
    }

}
