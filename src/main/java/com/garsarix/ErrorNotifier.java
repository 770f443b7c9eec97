/*
 * Runnable that ApiCallback.onFailure posts to the activity's UI thread. It passes the request tag
 * and the IOException's message to the caller's onError, so view updates made there run on the UI
 * thread.
 */
package com.garsarix;

import java.io.IOException;

class ErrorNotifier implements Runnable {
    final ApiCallback owner;

    private final ResponseCallback callback;

    private final IOException error;

    private final String tag;

    ErrorNotifier(ApiCallback owner, ResponseCallback callback, String tag, IOException error) {
        this.owner = owner;
        this.callback = callback;
        this.tag = tag;
        this.error = error;
    }

    @Override
    public void run() {
        this.callback.onError(this.tag, this.error.getMessage());
    }
}
