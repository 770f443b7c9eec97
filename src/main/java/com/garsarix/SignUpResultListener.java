/*
 * Handles the finished AuthResult task for LoginActivity: on success it saves the user data, hides
 * one card and shows another, clears five inputs and shows a confirmation; on failure it shows the
 * exception message.
 */
package com.garsarix;

import unnamed.StringDecoder;

class SignUpResultListener implements com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.auth.AuthResult> {
    final LoginActivity activity;
    SignUpResultListener(LoginActivity activity) { this.activity = activity; }
    @Override public void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.auth.AuthResult> task) {
        boolean success = task.isSuccessful();
        // err is worked out before branching and used only on failure.
        String err = (task.getException() != null) ? task.getException().getMessage() : "";
        if (success) {
            activity.saveUserData();
            activity.buttonCard.setVisibility(android.view.View.GONE);
            activity.formCard.setVisibility(android.view.View.VISIBLE);
            activity.firstInput.setText("");
            activity.secondInput.setText("");
            activity.thirdInput.setText("");
            activity.fourthInput.setText("");
            activity.fifthInput.setText("");
            ToastHelper.show(activity.getApplicationContext(), StringDecoder.decode(""));
            // The loading dialog is dismissed on both paths, after the toast, so it never stays
            // open once the task ends.
            activity.loadingDialog.dismiss();
        } else {
            ToastHelper.show(activity.getApplicationContext(), err);
            activity.loadingDialog.dismiss();
        }
    }
}
