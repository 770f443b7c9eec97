package com.garsarix;

import java.util.TimerTask;

class JoinRefreshTimerTask extends TimerTask {
    final JoinMatchActivity activity;

    JoinRefreshTimerTask(JoinMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new JoinRefreshRunnable(this));
    }
}
