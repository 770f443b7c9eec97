/*
 * Completion callback for a task with no result, bound to EditProfileActivity; onComplete returns
 * without checking whether the task succeeded.
 */
package com.garsarix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class ProfileVerifyListener implements OnCompleteListener<Void> {
    final EditProfileActivity activity;

    ProfileVerifyListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
