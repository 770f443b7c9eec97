/*
 * Callback for a finished AuthResult task, keeping an EditProfileActivity reference; onComplete
 * returns immediately whatever the task's outcome.
 */
package com.garsarix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

class ProfileUnlinkListener implements OnCompleteListener<AuthResult> {
    final EditProfileActivity activity;

    ProfileUnlinkListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
    }
}
