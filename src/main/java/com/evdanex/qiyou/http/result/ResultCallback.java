/*
 * Turns OkHttp's worker-thread callbacks into main-thread outcomes: transport errors reach
 * onFailure with -1, non-2xx replies with the HTTP status, unparseable or empty bodies with -2,
 * and answers with a non-zero code with the server's own code.
 */
package com.evdanex.qiyou.http.result;

import android.os.Handler;
import android.os.Looper;

import com.evdanex.qiyou.util.ActualTypeUtil;
import com.evdanex.qiyou.util.LogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the body into ResultEntity of the subclass's own type argument and hands it over on the
 * main thread: code 0 to onSuccess, any other code to onFailure(msg, code).
 */
public abstract class ResultCallback<T> implements Callback {
    /**
     * Bound to the main looper, so every hook below runs on the main thread rather than on
     * OkHttp's worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected abstract void onSuccess(ResultEntity<T> result);

    protected void onFailure(String msg, int code) {
        ToastUtil.show(msg);
    }

    /**
     * The body as it came, before it is read as a ResultEntity.
     */
    public void onRawResponse(String body, int code) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogUtil.e("onFailure: " + call.request().url() + " " + e.getMessage());
        handler.post(() -> onFailure("网络连接超时，请重试", -1));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read once, before the status check, because string() consumes the stream.
        String body = response.body().string();
        int httpCode = response.code();
        if (!response.isSuccessful()) {
            handler.post(() -> onFailure("服务器异常：" + httpCode, httpCode));
            return;
        }
        ResultEntity<T> result;
        try {
            // The element type comes from the subclass's own type argument, so
            // ResultCallback<String> parses as ResultEntity<String>; Gson returns null for an
            // empty body, which the check turns into a failure.
            result = new Gson().fromJson(body, TypeToken.getParameterized(ResultEntity.class, ActualTypeUtil.getActualType(this)).getType());
            if (result == null) {
                throw new IllegalStateException("empty body");
            }
        } catch (RuntimeException e) {
            LogUtil.e("onResponse: " + call.request().url() + " " + body);
            handler.post(() -> {
                onRawResponse(body, httpCode);
                onFailure("数据解析失败", -2);
            });
            return;
        }
        handler.post(() -> {
            onRawResponse(body, httpCode);
            if (result.getCode() == 0) {
                onSuccess(result);
            } else {
                onFailure(result.getMsg(), result.getCode());
            }
        });
    }
}
