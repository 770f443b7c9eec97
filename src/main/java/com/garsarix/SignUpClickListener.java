/*
 * Checks the five sign-up fields on the login activity in order and, if all pass, asks the user to
 * confirm. The first failing check sets an error on its field and stops, so each click shows only
 * one error. The fourth field must be longer than five characters, and the fifth must equal it.
 * The confirm button hands off to SignUpConfirmListener, and the cancel button does nothing.
 */
package com.garsarix;

import android.view.View;

class SignUpClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    SignUpClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        // Only the exact empty string counts as missing; text made of spaces passes.
        if (!loginActivity.firstInput.getText().toString().equals("")) {
            if (!loginActivity.secondInput.getText().toString().equals("")) {
                if (!loginActivity.thirdInput.getText().toString().equals("")) {
                    if (!loginActivity.fourthInput.getText().toString().equals("")) {
                        // length() > 5 means at least six characters. A five-character entry fails
                        // here and a six-character one passes.
                        if (loginActivity.fourthInput.getText().toString().length() > 5) {
                            if (!loginActivity.fifthInput.getText().toString().equals("")) {
                                // This is an exact, case-sensitive comparison. On a mismatch the
                                // fifth field is marked with an error and a toast is also shown.
                                if (loginActivity.fourthInput.getText().toString().equals(loginActivity.fifthInput.getText().toString())) {
                                    // alertBuilder is reused across dialogs on the activity, so
                                    // each setter replaces the value left by an earlier dialog.
                                    loginActivity.alertBuilder.setTitle(unnamed.StringDecoder.decode(""));
                                    loginActivity.alertBuilder.setIcon(R.drawable.ic_action_info);
                                    loginActivity.alertBuilder.setMessage(unnamed.StringDecoder.decode(""));
                                    loginActivity.alertBuilder.setPositiveButton(unnamed.StringDecoder.decode(""), new SignUpConfirmListener(this));
                                    loginActivity.alertBuilder.setNegativeButton(unnamed.StringDecoder.decode(""), new SignUpCancelListener(this));
                                    loginActivity.alertBuilder.create().show();
                                } else {
                                    loginActivity.fifthInput.setError(unnamed.StringDecoder.decode(""));
                                    ToastHelper.show(loginActivity.getApplicationContext(),
                                            unnamed.StringDecoder.decode(""));
                                }
                            } else {
                                loginActivity.fifthInput.setError(unnamed.StringDecoder.decode(""));
                            }
                        } else {
                            loginActivity.fourthInput.setError(unnamed.StringDecoder.decode(""));
                        }
                    } else {
                        loginActivity.fourthInput.setError(unnamed.StringDecoder.decode(""));
                    }
                } else {
                    loginActivity.thirdInput.setError(unnamed.StringDecoder.decode(""));
                }
            } else {
                loginActivity.secondInput.setError(unnamed.StringDecoder.decode(""));
            }
        } else {
            loginActivity.firstInput.setError(unnamed.StringDecoder.decode(""));
        }
    }
}
