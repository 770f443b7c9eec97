/*
 * AuthResult completion callback bound to HomeActivity; onComplete does not check success or
 * failure and leaves the result unused.
 */
package com.garsarix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

class SignUpCompleteListener implements OnCompleteListener<AuthResult> {
    final HomeActivity activity;

    SignUpCompleteListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
    }
}
