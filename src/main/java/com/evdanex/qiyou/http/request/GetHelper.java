package com.evdanex.qiyou.http.request;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Request;

public class GetHelper extends ReqHelper {
    @Override
    public Request createReq() {
        StringBuilder sb = new StringBuilder();
        String temp = "";
        try {
            // Pairs are joined with "&", with no trailing separator. Keys and values are
            // encoded one by one, so "=" and "&" stay as plain separators.
            for (String key : getParams().keySet()) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(URLEncoder.encode(key, "utf-8")).append("=")
                        .append(URLEncoder.encode(String.valueOf(getParams().get(key)), "utf-8"));
            }
            temp = sb.toString();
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
