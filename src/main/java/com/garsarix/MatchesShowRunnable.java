/*
 * UI-thread step of the matches timer. It makes listOne visible and then cancels the activity's
 * showListTask.
 */
package com.garsarix;

import android.view.View;

class MatchesShowRunnable implements Runnable {
    final MatchesTimerTask timerTask;

    MatchesShowRunnable(MatchesTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.matchesActivity.listOne.setVisibility(View.VISIBLE);
        // Cancelling stops any further scheduled runs of that task.
        timerTask.matchesActivity.showListTask.cancel();
    }
}
