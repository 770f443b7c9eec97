/*
 * Response callback for the matches screen that reacts only to errors. It shows a non-cancelable
 * dialog. The positive button restarts from MainActivity and the negative button closes the app's
 * task. onSuccess takes no action.
 */
package com.garsarix;

import java.util.HashMap;

class MatchesErrorCallback implements ResponseCallback {
    final MatchesActivity matchesActivity;

    MatchesErrorCallback(MatchesActivity matchesActivity) {
        this.matchesActivity = matchesActivity;
    }

    @Override
    public void onError(String tag, String message) {
        // alertBuilder is shared on the activity, so these setters overwrite any settings left on
        // it by an earlier dialog.
        matchesActivity.alertBuilder.setTitle(unnamed.StringDecoder.decode(""));
        matchesActivity.alertBuilder.setIcon(R.drawable.ic_action_cancel);
        matchesActivity.alertBuilder.setMessage(unnamed.StringDecoder.decode(""));
        matchesActivity.alertBuilder.setCancelable(false);
        matchesActivity.alertBuilder.setPositiveButton(unnamed.StringDecoder.decode(""),
                new MatchesGoMainListener(this));
        matchesActivity.alertBuilder.setNegativeButton(unnamed.StringDecoder.decode(""),
                new MatchesExitListener(this));
        matchesActivity.alertBuilder.create().show();
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {

    }
}
