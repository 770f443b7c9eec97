/*
 * Handles the response to the main activity's request and picks the next screen. An error shows a
 * non-cancelable dialog whose only button closes the app's task. On success, userId is compared
 * with a decoded constant. A match opens UpdateActivity. Otherwise HomeActivity opens when
 * Firebase reports a signed-in user, and LoginActivity opens when it does not. Both success paths
 * finish the main activity after starting the next screen.
 */
package com.garsarix;

import java.util.HashMap;

class MainVersionCallback implements ResponseCallback {
    final MainActivity mainActivity;

    MainVersionCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onError(String tag, String message) {
        // alertBuilder lives on the activity, so each setter here overwrites whatever an earlier
        // dialog set on it.
        mainActivity.alertBuilder.setTitle(unnamed.StringDecoder.decode(""));
        mainActivity.alertBuilder.setIcon(R.drawable.ic_action_update);
        mainActivity.alertBuilder.setMessage(unnamed.StringDecoder.decode(""));
        mainActivity.alertBuilder.setCancelable(false);
        mainActivity.alertBuilder.setPositiveButton(unnamed.StringDecoder.decode(""),
                new MainExitListener(this));
        mainActivity.alertBuilder.create().show();
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        // userId must be non-null here, because equals is called on it.
        if (mainActivity.userId.equals(unnamed.StringDecoder.decode(""))) {
            mainActivity.launchIntent.setClass(mainActivity.getApplicationContext(),
                    UpdateActivity.class);
            mainActivity.startActivity(mainActivity.launchIntent);
            mainActivity.finish();
        } else {
            // getCurrentUser returns null when nobody is signed in, which sends the user to the
            // login screen.
            if (mainActivity.firebaseAuth.getCurrentUser() != null) {
                mainActivity.launchIntent.setClass(mainActivity.getApplicationContext(),
                        HomeActivity.class);
                mainActivity.startActivity(mainActivity.launchIntent);
            } else {
                mainActivity.launchIntent.setClass(mainActivity.getApplicationContext(),
                        LoginActivity.class);
                mainActivity.startActivity(mainActivity.launchIntent);
            }
            // A single finish covers both branches, so Back never returns to the main activity.
            mainActivity.finish();
        }
    }
}
