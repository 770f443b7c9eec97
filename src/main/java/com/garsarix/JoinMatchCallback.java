/*
 * Handles the reply to a join request. On error it fills the activity's shared warning dialog
 * builder with a title, a close icon and a message, and offers two buttons: one goes back to
 * MainActivity and one exits. A successful reply is not acted on.
 */
package com.garsarix;

import java.util.HashMap;

import unnamed.StringDecoder;

class JoinMatchCallback implements ResponseCallback {
    final JoinMatchActivity activity;

    JoinMatchCallback(JoinMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String tag, String message) {
        activity.warningDialogBuilder.setTitle(StringDecoder.decode(""));
        activity.warningDialogBuilder.setIcon(R.drawable.closethin);
        activity.warningDialogBuilder.setMessage(StringDecoder.decode(""));
        // The dialog cannot be cancelled, so back presses and taps outside it do not dismiss it;
        // the user has to choose one of the two buttons.
        activity.warningDialogBuilder.setCancelable(false);
        activity.warningDialogBuilder.setPositiveButton(StringDecoder.decode(""), new JoinGoMainListener(this));
        activity.warningDialogBuilder.setNegativeButton(StringDecoder.decode(""), new JoinExitListener(this));
        // The builder is a shared activity field that keeps its settings between calls, so every
        // setter is applied again before each create.
        activity.warningDialogBuilder.create().show();
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
    }
}
