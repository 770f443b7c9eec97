/*
 * Completion callback for a Firebase task with no result value on the login screen; success and
 * failure are treated alike.
 */
package com.garsarix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class LoginUpdateCompleteListener implements OnCompleteListener<Void> {
    final LoginActivity loginActivity;

    LoginUpdateCompleteListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
