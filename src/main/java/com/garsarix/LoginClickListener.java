/*
 * Checks the login form and starts Firebase email/password sign-in. Email is checked before
 * password, so when both are empty only the email field shows an error. When both hold text,
 * sign-in starts and a non-cancelable wait dialog appears. The activity's signInListener receives
 * the result.
 */
package com.garsarix;

import android.app.ProgressDialog;
import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    LoginClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        // Only the exact empty string fails this check; a value made of spaces passes.
        if (!loginActivity.emailInput.getText().toString().equals("")) {
            if (!loginActivity.passwordInput.getText().toString().equals("")) {
                // Passing the activity as the first argument scopes the listener to it, so the
                // listener is removed when the activity stops.
                loginActivity.firebaseAuth.signInWithEmailAndPassword(loginActivity.emailInput.
                        getText().toString(), loginActivity.passwordInput.getText().toString()).
                        addOnCompleteListener(loginActivity, loginActivity.signInListener);
                // A new dialog is built on each attempt and stored in the activity's waitDialog
                // field, replacing any earlier one.
                loginActivity.waitDialog = new ProgressDialog(loginActivity);
                loginActivity.waitDialog.setTitle(unnamed.StringDecoder.decode(""));
                loginActivity.waitDialog.setMessage(unnamed.StringDecoder.decode(""));
                loginActivity.waitDialog.setCancelable(false);
                loginActivity.waitDialog.show();
            } else {
                loginActivity.passwordInput.setError(unnamed.StringDecoder.decode(""));
            }
        } else {
            loginActivity.emailInput.setError(unnamed.StringDecoder.decode(""));
        }
    }
}
