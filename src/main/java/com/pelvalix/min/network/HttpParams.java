/*
 * Collects request values in a string map through chained put calls, storing null values as empty
 * strings; params() returns the internal map itself.
 */
package com.pelvalix.min.network;

import java.util.HashMap;
import java.util.Map;

public class HttpParams {
    private HashMap<String, String> mParams;

    public HttpParams() {
        mParams = new HashMap<>();
    }

    public HttpParams put(String key, String value) {
        if (value == null) {
            value = "";
        }
        mParams.put(key, value);
        return this;
    }

    public Map<String, String> params() {
        return mParams;
    }
}
