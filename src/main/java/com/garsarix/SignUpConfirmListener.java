/*
 * Runs when the user accepts the sign-up confirmation. It creates a Firebase account with the
 * second field as the email and the fifth field as the password, and the activity's
 * registerListener receives the result. A non-cancelable loading dialog is then created, stored on
 * the activity and shown while the request runs.
 */
package com.garsarix;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class SignUpConfirmListener implements DialogInterface.OnClickListener {
    final SignUpClickListener signUpListener;

    SignUpConfirmListener(SignUpClickListener signUpListener) {
        this.signUpListener = signUpListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // By the time this runs, the fifth field equals the fourth, because SignUpClickListener
        // only opens this dialog after that check. Passing the activity scopes the listener to its
        // lifecycle.
        signUpListener.loginActivity.firebaseAuth.createUserWithEmailAndPassword(signUpListener.
                loginActivity.secondInput.getText().toString(), signUpListener.loginActivity.
                fifthInput.getText().toString()).addOnCompleteListener(signUpListener.
                loginActivity, signUpListener.loginActivity.registerListener);
        // The new dialog replaces any earlier loadingDialog held by the activity.
        signUpListener.loginActivity.loadingDialog = new ProgressDialog(signUpListener.
                loginActivity);
        signUpListener.loginActivity.loadingDialog.setTitle(unnamed.StringDecoder.decode(""));
        signUpListener.loginActivity.loadingDialog.setMessage(unnamed.StringDecoder.decode(""));
        signUpListener.loginActivity.loadingDialog.setCancelable(false);
        signUpListener.loginActivity.loadingDialog.show();
    }
}
