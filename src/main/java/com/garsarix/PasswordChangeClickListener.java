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
        if(!this.activity.nameField.getText().toString().equals("")) {
            if(!this.activity.emailField.getText().toString().equals("")) {
                if(this.activity.emailField.getText().toString().length() > 5) {
                    if(!this.activity.phoneField.getText().toString().equals("")) {
                        if(this.activity.emailField.getText().toString().equals(this.activity.phoneField.getText().toString())) {
                            if(this.activity.pendingName.equals(this.activity.nameField.getText().toString())) {
                                this.activity.infoDialogBuilder.setTitle(StringDecoder.decode(""));

                                this.activity.infoDialogBuilder.setIcon(R.drawable.warning_ic);
                                this.activity.infoDialogBuilder.setMessage(StringDecoder.decode(""));
                                this.activity.infoDialogBuilder.setPositiveButton(StringDecoder.decode(""), new PasswordConfirmListener(this));
                                this.activity.infoDialogBuilder.setNegativeButton(StringDecoder.decode(""), new DismissDialogListener6(this));

                                this.activity.infoDialogBuilder.create().show();

                            } else {
                                ToastHelper.show(this.activity.getApplicationContext(), StringDecoder.decode(""));
                            }

                        } else {
                            this.activity.phoneField.setError(StringDecoder.decode(""));
                        }

                    } else {
                        this.activity.phoneField.setError(StringDecoder.decode(""));
                    }

                } else {
                    this.activity.emailField.setError(StringDecoder.decode(""));
                }

            } else {
                this.activity.emailField.setError(StringDecoder.decode(""));
            }

        } else {
            this.activity.nameField.setError(StringDecoder.decode(""));
        }
    }

}
