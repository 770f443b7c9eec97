/*
 * Receives the end of a Void task for EditProfileActivity; the callback ignores the task, so no
 * success or error path exists here.
 */
package com.garsarix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class ProfileSignOutListener implements OnCompleteListener<Void> {
    final EditProfileActivity activity;

    ProfileSignOutListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
