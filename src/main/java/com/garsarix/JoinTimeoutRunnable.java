/*
 * UI-thread step of the join timer: cancels loadingTask, closes the loading dialog, then sends a
 * request whose outcome goes to requestCallback.
 */
package com.garsarix;

import unnamed.StringDecoder;

class JoinTimeoutRunnable implements Runnable {
    final JoinTimeoutTask timerTask;

    JoinTimeoutRunnable(JoinTimeoutTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        // This runs on the UI thread because the dialog must be dismissed there.
        this.timerTask.activity.loadingTask.cancel();
        this.timerTask.activity.loadingDialog.dismiss();
        this.timerTask.activity.requestParams.send(StringDecoder.decode(""), StringDecoder.decode(""), "", this.timerTask.activity.requestCallback);
    }
}
