package com.garsarix;

import java.util.TimerTask;

class MatchesTimerTask2 extends TimerTask {
    final MatchesActivity activity;

    MatchesTimerTask2(MatchesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new TimeoutRunnable(this));
    }
}
