/*
 * Handles the reset button. With a non-empty address it asks Firebase Auth to send a reset email
 * and shows a blocking progress dialog. With an empty field it marks the field with an error.
 */
package com.garsarix;

import unnamed.StringDecoder;

class ForgotPasswordClickListener implements android.view.View.OnClickListener {
    final LoginActivity activity;
    ForgotPasswordClickListener(LoginActivity activity) { this.activity = activity; }
    @Override public void onClick(android.view.View v) {
        // Only an exactly empty string is rejected, so whitespace-only text is still sent to
        // Firebase.
        if (!activity.resetEmailInput.getText().toString().equals("")) {
            // The request is sent before the dialog is built, but resetListener can still dismiss
            // syncDialog because task listeners run on the main thread after this click handler
            // returns.
            activity.firebaseAuth.sendPasswordResetEmail(activity.resetEmailInput.getText().toString()).addOnCompleteListener(activity.resetListener);
            activity.syncDialog = new android.app.ProgressDialog(activity);
            activity.syncDialog.setTitle(StringDecoder.decode(""));
            activity.syncDialog.setMessage(StringDecoder.decode(""));
            // Not cancelable, so only the result listener can close it.
            activity.syncDialog.setCancelable(false);
            activity.syncDialog.show();
        } else {
            activity.resetEmailInput.setError(StringDecoder.decode(""));
        }
    }
}
