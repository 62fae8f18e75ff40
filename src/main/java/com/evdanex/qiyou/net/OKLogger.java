/*
 * Passes each message from OkHttp's logging interceptor straight to LogUtil.e.
 */
package com.evdanex.qiyou.net;

import com.evdanex.qiyou.util.LogUtil;

import okhttp3.logging.HttpLoggingInterceptor;

public class OKLogger implements HttpLoggingInterceptor.Logger {
    private static final String TAG = "OKLogger";
    @Override
    public void log(String message) {
        LogUtil.e(message);
    }
}
