/*
 * Mutable description of one request: the activity whose UI thread receives the results, an
 * encoding mode, and maps of params and headers. Callers fill the maps through the live references
 * the getters return, then call send, which hands everything to the ApiClient singleton.
 */
package com.garsarix;

import android.app.Activity;

import java.util.HashMap;

public class RequestParams {
    private Activity activity;
    /**
     * ApiClient treats 0 as query-string or form encoding and any other value as a JSON body.
     */
    private int mode = 0;
    private HashMap<String, Object> params = new HashMap<>();
    private HashMap<String, Object> headers = new HashMap<>();

    public RequestParams(Activity activity) {
        this.activity = activity;
    }

    public HashMap<String, Object> getParams() {
        return this.params;
    }

    public void send(String method, String url, String tag, ResponseCallback responseCallback) {
        ApiClient.getInstance().execute(this, method, url, tag, responseCallback);
    }

    public HashMap<String, Object> getHeaders() {
        return this.headers;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public int getMode() {
        return this.mode;
    }
}
