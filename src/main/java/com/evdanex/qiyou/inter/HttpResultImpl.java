/*
 * Gives the HttpResult failure callbacks a default that shows a short toast and logs the request
 * URL with the error or response body, leaving onSuccessful to subclasses.
 */
package com.evdanex.qiyou.inter;

import com.evdanex.qiyou.util.LogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求结果回调
 */
public abstract class HttpResultImpl<B> implements HttpResult<B> {

    private static final String TAG = "HttpResultImpl";

    @Override
    public void onNetWorkFailure(Request request, String err) {
        ToastUtil.show("网络连接超时，请重试");
        LogUtil.e("onNetWorkFailure: "+ "url-->" + request.url());
        LogUtil.e("onNetWorkFailure: "+ "err-->" + err);
    }

    @Override
    public void onSerializeFailure(Response response, String body, String err) {
        ToastUtil.show("数据解析失败");
        LogUtil.e("onSerializeFailure: Response--url--> " + response.request().url());
        LogUtil.e("onSerializeFailure: Response--body--> " + body);
        LogUtil.e("onSerializeFailure: Response--err--> " + err);
    }

    /**
     * Not part of HttpResult, so it runs only where a caller invokes it directly with the status
     * code; the body is logged but no error text.
     */
    public void onCodeFailure(Response response, String body, int code) {
        ToastUtil.show("服务器异常：" + code);
        LogUtil.e("onSerializeFailure: Response--url--> " + response.request().url());
        LogUtil.e("onSerializeFailure: Response--body--> " + body);
    }
}
