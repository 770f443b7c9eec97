/*
 * Result interface for ApiClient requests. Both methods receive the tag given to send, so one
 * callback can tell several requests apart.
 */
package com.garsarix;

import java.util.HashMap;

public interface ResponseCallback {
    void onError(String tag, String message);

    void onSuccess(String tag, String response, HashMap<String, Object> headers);
}
