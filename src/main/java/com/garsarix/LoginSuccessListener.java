/*
 * Completion callback for a sign-in task. On success it stores the user id in preferences, closes
 * the wait dialog and moves to HomeActivity. On failure it closes the dialog and shows the error
 * text.
 */
package com.garsarix;

import unnamed.StringDecoder;

class LoginSuccessListener implements com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.auth.AuthResult> {
    final LoginActivity activity;
    LoginSuccessListener(LoginActivity activity) { this.activity = activity; }
    @Override public void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.auth.AuthResult> task) {
        boolean success = task.isSuccessful();
        // Falls back to an empty message when the task carries no exception.
        String err = (task.getException() != null) ? task.getException().getMessage() : "";
        if (success) {
            // commit writes synchronously, so the id is saved before HomeActivity starts.
            activity.preferences.edit().putString(StringDecoder.decode(""), com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser().getUid()).commit();
            activity.waitDialog.dismiss();
            activity.launchIntent.setClass(activity.getApplicationContext(), HomeActivity.class);
            activity.startActivity(activity.launchIntent);
            ToastHelper.show(activity.getApplicationContext(), StringDecoder.decode(""));
            // Finishing removes the login screen, so Back does not return to it.
            activity.finish();
        } else {
            activity.waitDialog.dismiss();
            ToastHelper.show(activity.getApplicationContext(), err);
        }
    }
}
