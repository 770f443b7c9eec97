/*
 * Completion callback for a Firebase Auth task that yields an AuthResult on the main screen;
 * neither success nor failure is acted on.
 */
package com.garsarix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

class MainRegisterCompleteListener implements OnCompleteListener<AuthResult> {
    final MainActivity mainActivity;

    MainRegisterCompleteListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
    }
}
