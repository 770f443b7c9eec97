/*
 * Listens for an AuthResult task to finish on behalf of EditProfileActivity; onComplete takes no
 * action, so success and failure are handled alike.
 */
package com.garsarix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

class ProfileLoginListener implements OnCompleteListener<AuthResult> {
    final EditProfileActivity activity;

    ProfileLoginListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
    }
}
