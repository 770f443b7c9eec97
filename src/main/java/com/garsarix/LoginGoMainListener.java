/*
 * Dialog button handler that reuses the login activity's launchIntent to open MainActivity. It
 * then finishes the login activity, so Back does not return to it.
 */
package com.garsarix;

import android.content.DialogInterface;

class LoginGoMainListener implements DialogInterface.OnClickListener {
    final LoginCallback loginCallback;

    LoginGoMainListener(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        loginCallback.loginActivity.launchIntent.setClass(loginCallback.loginActivity.
                getApplicationContext(), MainActivity.class);
        loginCallback.loginActivity.startActivity(loginCallback.loginActivity.launchIntent);
        // finish is called after startActivity so the new screen is already queued when this one
        // closes.
        loginCallback.loginActivity.finish();
    }
}
