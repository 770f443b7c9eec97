/*
 * Runnable holding a MatchesTimeoutTask: run cancels the activity's delayTask, dismisses its
 * loadingDialog, then sends a request through requestParams, passing requestCallback as the last
 * argument.
 */
package com.garsarix;

import unnamed.StringDecoder;

class TimeoutRunnable implements Runnable {
    final MatchesTimeoutTask timerTask;

    TimeoutRunnable(MatchesTimeoutTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        this.timerTask.activity.delayTask.cancel();
        this.timerTask.activity.loadingDialog.dismiss();
        this.timerTask.activity.requestParams.send(
            StringDecoder.decode(""), 
            StringDecoder.decode(""), 
            "", 
            this.timerTask.activity.requestCallback
        );
    }
}
