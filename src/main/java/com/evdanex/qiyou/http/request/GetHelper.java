package com.evdanex.qiyou.http.request;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Request;

public class GetHelper extends ReqHelper {
    @Override
    public Request createReq() {
        StringBuilder sb = new StringBuilder();
        // Each pair is followed by "&", so the query always ends with a trailing separator.
        for (String key : getParams().keySet()) {
            sb.append(key).append("=").append(getParams().get(key)).append("&");
        }
        String temp = "";
        try {
            // The whole joined string is encoded, so "=" and "&" themselves become percent
            // escapes, not just the values.
            temp = URLEncoder.encode(sb.toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = getUrl();
        // With no parameters the string is empty and the bare URL is used without "?".
        if (!TextUtils.isEmpty(temp)) {
            url = getUrl() + "?" + temp;
        }
        return new Request.Builder()
                .get()
                .url(url)
                .build();
    }
}
