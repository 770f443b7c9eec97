/*
 * Timer callback for the join screen. Timer threads must not touch views, so the work is posted to
 * the UI thread through JoinTimeoutRunnable.
 */
package com.garsarix;

import java.util.TimerTask;

class JoinTimeoutTask extends TimerTask {
    final JoinMatchActivity activity;

    JoinTimeoutTask(JoinMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new JoinTimeoutRunnable(this));
    }
}
