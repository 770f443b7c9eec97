/*
 * Dialog button handler that closes the login activity, together with the activities below it in
 * its task that share its affinity.
 */
package com.garsarix;

import android.content.DialogInterface;

class LoginExitListener implements DialogInterface.OnClickListener {
    final LoginCallback loginCallback;

    LoginExitListener(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        loginCallback.loginActivity.finishAffinity();
    }
}
