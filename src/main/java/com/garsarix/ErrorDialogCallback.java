/*
 * Response callback for a failed request. It shows a non-cancelable alert through the shared
 * alertBuilder of the owning HomeActivity. One button retargets the activity to MainActivity, and
 * the other finishes the activity's task. Successful responses are ignored.
 */
package com.garsarix;

import java.util.HashMap;

import unnamed.StringDecoder;

class ErrorDialogCallback implements ResponseCallback {
    final HomeActivity activity;

    ErrorDialogCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String tag, String message) {
        activity.alertBuilder.setTitle(StringDecoder.decode(""));
        activity.alertBuilder.setIcon(R.drawable.logo);
        activity.alertBuilder.setMessage(StringDecoder.decode(""));
        // With cancelable off, the back key and outside taps don't dismiss the dialog, so the user
        // has to pick one of the two buttons.
        activity.alertBuilder.setCancelable(false);
        activity.alertBuilder.setPositiveButton(StringDecoder.decode(""), new GoToMainClickListener(this));
        activity.alertBuilder.setNegativeButton(StringDecoder.decode(""), new ExitAppClickListener(this));
        activity.alertBuilder.create().show();
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
    }
}
