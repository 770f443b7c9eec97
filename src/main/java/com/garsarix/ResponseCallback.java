package com.garsarix;

import java.util.HashMap;

public interface ResponseCallback {
    void onError(String str, String str2);

    void onSuccess(String str, String str2, HashMap<String, Object> hashMap);
}
