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
    protected OkHttpClient client;

    public static synchronized ApiClient getInstance() {
        ApiClient apiClient;
        synchronized (ApiClient.class) {
            if (instance == null) {
                instance = new ApiClient();
            }
            apiClient = instance;
        }
        return apiClient;
    }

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

    public void execute(RequestParams requestParams, String str, String str2, String str3, ResponseCallback responseCallback) {
        String str4 = str2;
        String str5 = str3;
        Request.Builder builder = new Request.Builder();
        Headers.Builder builder2 = new Headers.Builder();
        if (requestParams.getHeaders().size() > 0) {
            for (Map.Entry next : requestParams.getHeaders().entrySet()) {
                builder2.add((String) next.getKey(), String.valueOf(next.getValue()));
            }
        }
        try {
            // Mode 0 sends the params as query parameters or a form body, any other mode as a JSON body
            if (requestParams.getMode() == 0) {
                if (str.equals(METHOD_GET)) {
                    HttpUrl.Builder newBuilder;
                    try {
                        newBuilder = HttpUrl.parse(str4).newBuilder();
                    } catch (NullPointerException e) {
                        throw new NullPointerException(new StringBuilder().append(StringDecoder.decode("")).append(str2).toString());
                    }
                    if (requestParams.getParams().size() > 0) {
                        for (Map.Entry next2 : requestParams.getParams().entrySet()) {
                            newBuilder.addQueryParameter((String) next2.getKey(), String.valueOf(next2.getValue()));
                        }
                    }
                    builder.url(newBuilder.build()).headers(builder2.build()).get();
                } else {
                    FormBody.Builder builder3 = new FormBody.Builder();
                    if (requestParams.getParams().size() > 0) {
                        for (Map.Entry next3 : requestParams.getParams().entrySet()) {
                            builder3.add((String) next3.getKey(), String.valueOf(next3.getValue()));
                        }
                    }
                    builder.url(str4).headers(builder2.build()).method(str, builder3.build());
                }
            } else {
                RequestBody create = RequestBody.create(MediaType.parse(StringDecoder.decode("")), new Gson().toJson((Object) requestParams.getParams()));
                if (str.equals(METHOD_GET)) {
                    builder.url(str4).headers(builder2.build()).get();
                } else {
                    builder.url(str4).headers(builder2.build()).method(str, create);
                }
            }
            Request request = builder.build();
            buildClient().newCall(request).enqueue(new ApiCallback(this, requestParams, responseCallback, str5));
        } catch (Exception e2) {
            responseCallback.onError(str5, e2.getMessage());
        }
    }
}
