/*
 * Chainable setters collect a URL and parameters, which subclasses turn into an OkHttp Request in
 * createReq.
 */
package com.evdanex.qiyou.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class ReqHelper {
    private String url;
    /**
     * Insertion order is kept; a repeated key replaces its value in place.
     */
    private Map<String, Object> params = new LinkedHashMap<>();

    public ReqHelper setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ReqHelper addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public abstract Request createReq();
}
