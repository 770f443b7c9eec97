package com.garsarix;

import android.app.ProgressDialog;
import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    LoginClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        if (!loginActivity.usernameInput.getText().toString().equals("")) {
            if (!loginActivity.emailInput.getText().toString().equals("")) {
                loginActivity.firebaseAuth.signInWithEmailAndPassword(loginActivity.usernameInput.
                        getText().toString(), loginActivity.emailInput.getText().toString()).
                        addOnCompleteListener(loginActivity, loginActivity.registerListener);
                loginActivity.waitDialog = new ProgressDialog(loginActivity);
                loginActivity.waitDialog.setTitle(unnamed.StringDecoder.decode(""));
                loginActivity.waitDialog.setMessage(unnamed.StringDecoder.decode(""));
                loginActivity.waitDialog.setCancelable(false);
                loginActivity.waitDialog.show();
            } else {
                loginActivity.emailInput.setError(unnamed.StringDecoder.decode(""));
            }
        } else {
            loginActivity.usernameInput.setError(unnamed.StringDecoder.decode(""));
        }
    }
}
