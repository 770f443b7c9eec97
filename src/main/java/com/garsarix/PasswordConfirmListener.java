/*
 * Handles the confirm button of the password-change dialog. It copies the new password field into
 * the activity, asks the current auth user to update its password, and hands the asynchronous
 * result to a PasswordUpdateCompleteListener.
 */
package com.garsarix;

import android.content.DialogInterface;

class PasswordConfirmListener implements DialogInterface.OnClickListener {
    final PasswordChangeClickListener clickListener;


    PasswordConfirmListener(final PasswordChangeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int buttonId) {
        clickListener.activity.newPassword = clickListener.activity.newPasswordField.getText().toString();

        // The update finishes later, so work that depends on its outcome happens in the completion
        // listener, not here.
        clickListener.activity.auth.getCurrentUser().updatePassword(clickListener.activity.newPassword).addOnCompleteListener(new PasswordUpdateCompleteListener(this));
    }

}
