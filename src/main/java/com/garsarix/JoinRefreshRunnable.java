package com.garsarix;

import unnamed.StringDecoder;

class JoinRefreshRunnable implements Runnable {
    final JoinRefreshTimerTask timerTask;

    JoinRefreshRunnable(JoinRefreshTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        this.timerTask.activity.loadingTask.cancel();
        this.timerTask.activity.loadingDialog.dismiss();
        this.timerTask.activity.requestParams.send(StringDecoder.decode(""), StringDecoder.decode(""), "", this.timerTask.activity.requestCallback);
    }
}
