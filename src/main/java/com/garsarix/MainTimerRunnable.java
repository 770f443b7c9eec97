/*
 * Runs on the UI thread when the splash timer fires. It sends a request through the activity's
 * requestParams, passing the activity's navigator, and then cancels splashTask.
 */
package com.garsarix;

class MainTimerRunnable implements Runnable {
    final MainTimerTask timerTask;

    MainTimerRunnable(MainTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.mainActivity.requestParams.send(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), "", timerTask.mainActivity.navigator);
        // Cancelling the task stops any further scheduled runs of the splash timer.
        timerTask.mainActivity.splashTask.cancel();
    }
}
