/*
 * Runnable that ApiCallback.onResponse posts to the UI thread. It flattens the response headers
 * into a HashMap and calls onSuccess with the tag and the body, which was already read and
 * trimmed.
 */
package com.garsarix;

import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.Response;
import unnamed.StringDecoder;

class ResponseNotifier implements Runnable {
    final ApiCallback owner;

    private final ResponseCallback callback;

    private final Response response;

    private final String tag;

    private final String body;

    ResponseNotifier(ApiCallback owner, Response response, ResponseCallback callback, String tag, String body) {
        this.owner = owner;
        this.response = response;
        this.callback = callback;
        this.tag = tag;
        this.body = body;
    }

    @Override
    public void run() {
        Headers headers = this.response.headers();
        HashMap<String, Object> headerMap = new HashMap<>();
        // Only the last value of a repeated header is kept, because OkHttp's Headers.get returns
        // the last value for a name.
        for (String name : headers.names()) {
            headerMap.put(name, headers.get(name) != null ? headers.get(name) : StringDecoder.decode(""));
        }
        this.callback.onSuccess(this.tag, this.body, headerMap);
    }
}
