/*
 * Completion callback for a task yielding an AuthResult, holding an EditProfileActivity reference;
 * onComplete returns without inspecting the result or any exception.
 */
package com.garsarix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

class ProfileLinkListener implements OnCompleteListener<AuthResult> {
    final EditProfileActivity activity;

    ProfileLinkListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
    }
}
