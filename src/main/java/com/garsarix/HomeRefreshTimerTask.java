/*
 * Timer callback for the home screen. Timer threads must not touch views, so the work is posted to
 * the UI thread through HomeRefreshRunnable.
 */
package com.garsarix;

import java.util.TimerTask;

class HomeRefreshTimerTask extends TimerTask {
    final HomeActivity activity;

    HomeRefreshTimerTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new HomeRefreshRunnable(this));
    }
}
