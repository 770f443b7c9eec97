/*
 * Completion callback for a profile update that stays silent on success and shows the exception
 * message as a toast on failure.
 */
package com.garsarix;

class ProfileUpdateResultListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    final EditProfileActivity activity;
    ProfileUpdateResultListener(EditProfileActivity activity) { this.activity = activity; }
    @Override public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
        if (!task.isSuccessful()) {
            ToastHelper.show(activity.getApplicationContext(), task.getException().getMessage());
        }
    }
}
