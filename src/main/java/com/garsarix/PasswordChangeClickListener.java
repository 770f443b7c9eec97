/*
 * Validates the edit-profile password form when its change button is clicked and, if every check
 * passes, asks the user to confirm in a dialog. The checks run in a fixed order: current password
 * filled, new password filled, new password longer than five characters, confirmation filled,
 * confirmation matches, and current password equals the activity's stored password. The first
 * check that fails sets an error on its field or shows a toast, so each click produces at most one
 * message.
 */
package com.garsarix;

import android.view.View;

import unnamed.StringDecoder;

class PasswordChangeClickListener implements View.OnClickListener {
    final EditProfileActivity activity;


    PasswordChangeClickListener(final EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View changePasswordBtn) {
        if(!this.activity.currentPasswordField.getText().toString().equals("")) {
            if(!this.activity.newPasswordField.getText().toString().equals("")) {
                // The length test is strict, so the new password needs at least six characters; a
                // five-character one gets a field error here.
                if(this.activity.newPasswordField.getText().toString().length() > 5) {
                    if(!this.activity.confirmPasswordField.getText().toString().equals("")) {
                        if(this.activity.newPasswordField.getText().toString().equals(this.activity.confirmPasswordField.getText().toString())) {
                            // Compares against the password held in the activity, not against the
                            // auth service. A mismatch only shows a toast and leaves the typed
                            // fields as they are.
                            if(this.activity.storedPassword.equals(this.activity.currentPasswordField.getText().toString())) {
                                this.activity.infoDialogBuilder.setTitle(StringDecoder.decode(""));

                                this.activity.infoDialogBuilder.setIcon(R.drawable.warning_ic);
                                this.activity.infoDialogBuilder.setMessage(StringDecoder.decode(""));
                                // The confirm listener keeps this listener so it can later reach
                                // the activity's fields and auth object through it.
                                this.activity.infoDialogBuilder.setPositiveButton(StringDecoder.decode(""), new PasswordConfirmListener(this));
                                this.activity.infoDialogBuilder.setNegativeButton(StringDecoder.decode(""), new PasswordChangeCancelListener(this));

                                // The builder is shared activity state, and the setters above
                                // replace its earlier title, message and buttons before each new
                                // dialog is created.
                                this.activity.infoDialogBuilder.create().show();

                            } else {
                                ToastHelper.show(this.activity.getApplicationContext(), StringDecoder.decode(""));
                            }

                        } else {
                            this.activity.confirmPasswordField.setError(StringDecoder.decode(""));
                        }

                    } else {
                        this.activity.confirmPasswordField.setError(StringDecoder.decode(""));
                    }

                } else {
                    this.activity.newPasswordField.setError(StringDecoder.decode(""));
                }

            } else {
                this.activity.newPasswordField.setError(StringDecoder.decode(""));
            }

        } else {
            this.activity.currentPasswordField.setError(StringDecoder.decode(""));
        }
    }

}
