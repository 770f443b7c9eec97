/*
 * Completion callback for a Firebase Auth task that yields an AuthResult on the login screen;
 * neither success nor failure is acted on.
 */
package com.garsarix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

class LoginLinkCompleteListener implements OnCompleteListener<AuthResult> {
    final LoginActivity loginActivity;

    LoginLinkCompleteListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
    }
}
