/*
 * Completion callback for a Firebase task that yields an AuthResult, holding a MainActivity
 * reference; onComplete returns without inspecting success, failure or the result.
 */
package com.garsarix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

class MainUnlinkCompleteListener implements OnCompleteListener<AuthResult> {
    final MainActivity mainActivity;

    MainUnlinkCompleteListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
    }
}
