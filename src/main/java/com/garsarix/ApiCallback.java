/*
 * Receives OkHttp's result for one request queued by ApiClient.execute. It hands that result to
 * the caller's ResponseCallback on the UI thread of the activity held in the RequestParams.
 * Failures go through ErrorNotifier and responses through ResponseNotifier.
 */
package com.garsarix;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ApiCallback implements Callback {
    final ApiClient owner;
    private final ResponseCallback callback;
    private final RequestParams params;
    private final String tag;

    ApiCallback(ApiClient owner, RequestParams params, ResponseCallback callback, String tag) {
        this.owner = owner;
        this.params = params;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.params.getActivity().runOnUiThread(new ErrorNotifier(this, this.callback, this.tag, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read and trimmed here, on OkHttp's callback thread, before the switch to the
        // UI thread. No status check is made, so every HTTP response reaches onSuccess whatever
        // its code.
        String body = response.body().string().trim();
        this.params.getActivity().runOnUiThread(new ResponseNotifier(this, response, this.callback, this.tag, body));
    }
}
