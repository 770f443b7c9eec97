/*
 * Handles the result of a request made from the login screen. On success it reveals the login form
 * and dismisses the progress dialog. On error it hides the form and shows a choice dialog whose
 * buttons either reopen MainActivity or close the app's task.
 */
package com.garsarix;

import android.view.View;

import java.util.HashMap;

class LoginCallback implements ResponseCallback {
    final LoginActivity loginActivity;

    LoginCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onError(String tag, String message) {
        // The form goes GONE, so on error the only way forward is one of the two dialog buttons.
        loginActivity.formCard.setVisibility(View.GONE);
        loginActivity.progressDialog.dismiss();
        loginActivity.choiceDialogBuilder.setTitle(unnamed.StringDecoder.decode(""));
        loginActivity.choiceDialogBuilder.setIcon(R.drawable.ic_action_cancel);
        loginActivity.choiceDialogBuilder.setMessage(unnamed.StringDecoder.decode(""));
        // Back and outside taps cannot dismiss this dialog, so the user must pick a button.
        loginActivity.choiceDialogBuilder.setCancelable(false);
        loginActivity.choiceDialogBuilder.setPositiveButton(unnamed.StringDecoder.decode(""), new LoginGoMainListener(this));
        loginActivity.choiceDialogBuilder.setNegativeButton(unnamed.StringDecoder.decode(""), new LoginExitListener(this));
        loginActivity.choiceDialogBuilder.create().show();
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        loginActivity.formCard.setVisibility(View.VISIBLE);
        loginActivity.progressDialog.dismiss();
    }
}
