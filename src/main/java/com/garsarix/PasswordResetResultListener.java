/*
 * Reacts to the reset request started by ForgotPasswordClickListener. It closes the progress
 * dialog, then shows an alert from infoDialogBuilder on success or from exitDialogBuilder on
 * failure.
 */
package com.garsarix;

import unnamed.StringDecoder;

class PasswordResetResultListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    final LoginActivity activity;
    PasswordResetResultListener(LoginActivity activity) { this.activity = activity; }
    @Override public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
        if (task.isSuccessful()) {
            // syncDialog must already exist here; the click listener creates it right after
            // sending the request.
            activity.syncDialog.dismiss();
            activity.infoDialogBuilder.setTitle(StringDecoder.decode(""));
            // Both branches pass the same icon resource id.
            activity.infoDialogBuilder.setIcon(2131165337);
            activity.infoDialogBuilder.setMessage(StringDecoder.decode(""));
            // The button handler keeps this listener as its owner; the press itself closes the
            // alert.
            activity.infoDialogBuilder.setPositiveButton(StringDecoder.decode(""), new DialogDismissListener1(this));
            activity.infoDialogBuilder.create().show();
        } else {
            activity.syncDialog.dismiss();
            activity.exitDialogBuilder.setTitle(StringDecoder.decode(""));
            activity.exitDialogBuilder.setIcon(2131165337);
            activity.exitDialogBuilder.setMessage(StringDecoder.decode(""));
            activity.exitDialogBuilder.setPositiveButton(StringDecoder.decode(""), new DialogDismissListener2(this));
            activity.exitDialogBuilder.create().show();
        }
    }
}
