/*
 * Timer task for the main screen. Timer runs on a background thread, so the work is posted to the
 * UI thread as a MainTimerRunnable.
 */
package com.garsarix;

import java.util.TimerTask;

class MainTimerTask extends TimerTask {
    final MainActivity mainActivity;

    MainTimerTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        mainActivity.runOnUiThread(new MainTimerRunnable(this));
    }
}
