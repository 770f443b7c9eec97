/*
 * Lazily created singleton that turns a RequestParams into an OkHttp request and queues it
 * asynchronously. RequestParams.send calls execute, which copies the headers, encodes the params
 * according to the mode and the method, and enqueues the call with an ApiCallback. That
 * ApiCallback later reports back on the activity's UI thread. One OkHttpClient is built on the
 * first request and reused for every later one.
 */
package com.garsarix;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.StringDecoder;

public class ApiClient {
    private static ApiClient instance = null;
    public static final String METHOD_GET = StringDecoder.decode("");
    public static final String API_BASE_URL = StringDecoder.decode("");
    public static final String API_KEY = StringDecoder.decode("");
    public static final String API_SECRET = StringDecoder.decode("");
    /**
     * Shared HTTP client. It stays null until buildClient creates it on the first request.
     */
    protected OkHttpClient client;

    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and create
     * two instances.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Timeouts are 15 s to connect and 25 s each for reads and writes. The same client object is
     * returned on every later call.
     */
    private OkHttpClient buildClient() {
        if (this.client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
            builder.readTimeout(25000, TimeUnit.MILLISECONDS);
            builder.writeTimeout(25000, TimeUnit.MILLISECONDS);
            this.client = builder.build();
        }
        return this.client;
    }

    /**
     * Errors thrown while the request is built or queued are reported synchronously through
     * responseCallback.onError on the calling thread. Network errors arrive later through
     * ApiCallback. Header and param values are converted with String.valueOf, so a null value is
     * sent as the text null.
     */
    public void execute(RequestParams requestParams, String method, String url, String tag, ResponseCallback responseCallback) {
        Request.Builder builder = new Request.Builder();
        Headers.Builder headersBuilder = new Headers.Builder();
        if (requestParams.getHeaders().size() > 0) {
            for (Map.Entry<String, Object> header : requestParams.getHeaders().entrySet()) {
                headersBuilder.add(header.getKey(), String.valueOf(header.getValue()));
            }
        }
        try {
            // Mode 0 sends the params as query parameters or a form body, any other mode as a JSON body
            if (requestParams.getMode() == 0) {
                // Example: params {a=1, b=x} on a METHOD_GET call are appended to the url as the
                // query a=1&b=x, in the map's iteration order.
                if (method.equals(METHOD_GET)) {
                    HttpUrl.Builder urlBuilder;
                    try {
                        // HttpUrl.parse returns null for a url it cannot parse, so newBuilder
                        // throws NullPointerException. That exception is rethrown with a message
                        // ending in the url, caught below, and passed to onError.
                        urlBuilder = HttpUrl.parse(url).newBuilder();
                    } catch (NullPointerException e) {
                        throw new NullPointerException(new StringBuilder().append(StringDecoder.decode("")).append(url).toString());
                    }
                    if (requestParams.getParams().size() > 0) {
                        for (Map.Entry<String, Object> param : requestParams.getParams().entrySet()) {
                            urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                        }
                    }
                    builder.url(urlBuilder.build()).headers(headersBuilder.build()).get();
                } else {
                    // Any method other than METHOD_GET sends the params in mode 0 as a URL-encoded
                    // form body. An empty map gives an empty form.
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    if (requestParams.getParams().size() > 0) {
                        for (Map.Entry<String, Object> param : requestParams.getParams().entrySet()) {
                            formBuilder.add(param.getKey(), String.valueOf(param.getValue()));
                        }
                    }
                    builder.url(url).headers(headersBuilder.build()).method(method, formBuilder.build());
                }
            } else {
                // In JSON mode Gson serializes the whole params map. A METHOD_GET call drops this
                // body and sends no params at all.
                RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode("")), new Gson().toJson(requestParams.getParams()));
                if (method.equals(METHOD_GET)) {
                    builder.url(url).headers(headersBuilder.build()).get();
                } else {
                    builder.url(url).headers(headersBuilder.build()).method(method, body);
                }
            }
            // enqueue returns at once. The outcome is delivered to ApiCallback on an OkHttp worker
            // thread.
            buildClient().newCall(builder.build()).enqueue(new ApiCallback(this, requestParams, responseCallback, tag));
        } catch (Exception e) {
            // The message passed on can be null when the caught exception carries none.
            responseCallback.onError(tag, e.getMessage());
        }
    }
}
