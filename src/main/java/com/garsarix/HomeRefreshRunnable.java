/*
 * Runs on the UI thread when the home refresh timer fires. It stops the timer task, closes the
 * loading dialog, then sends a request whose reply goes to the activity's resultCallback.
 */
package com.garsarix;

import unnamed.StringDecoder;

class HomeRefreshRunnable implements Runnable {
    final HomeRefreshTimerTask timerTask;

    HomeRefreshRunnable(HomeRefreshTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        // The timer task is cancelled before the request is sent, so the request is issued once
        // per timer run rather than on later timer ticks.
        this.timerTask.activity.refreshTask.cancel();
        this.timerTask.activity.loadingDialog.dismiss();
        this.timerTask.activity.requestParams.send(
            StringDecoder.decode(""), 
            StringDecoder.decode(""), 
            "", 
            this.timerTask.activity.resultCallback
        );
    }
}
