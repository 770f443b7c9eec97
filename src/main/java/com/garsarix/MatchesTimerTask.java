/*
 * Timer task for the matches screen. It posts MatchesShowRunnable to the UI thread, because views
 * may only be changed from that thread.
 */
package com.garsarix;

import java.util.TimerTask;

class MatchesTimerTask extends TimerTask {
    final MatchesActivity matchesActivity;

    MatchesTimerTask(MatchesActivity matchesActivity) {
        this.matchesActivity = matchesActivity;
    }

    @Override
    public void run() {
        matchesActivity.runOnUiThread(new MatchesShowRunnable(this));
    }
}
