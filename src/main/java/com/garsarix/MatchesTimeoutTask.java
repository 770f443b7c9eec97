/*
 * Runs on the Timer's thread and posts a TimeoutRunnable to MatchesActivity's UI thread, where
 * view work must happen.
 */
package com.garsarix;

import java.util.TimerTask;

class MatchesTimeoutTask extends TimerTask {
    final MatchesActivity activity;

    MatchesTimeoutTask(MatchesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new TimeoutRunnable(this));
    }
}
