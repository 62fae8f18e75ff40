package com.evdanex.qiyou.inter;

import com.evdanex.qiyou.base.BaseBean;

import okhttp3.Request;
import okhttp3.Response;

/**
 * @param <B> 数据类型
 */
public interface HttpResult<B> {
    /**
     * @param body 成功数据返回
     */
    void onSuccessful(BaseBean<B> body);

    /**
     * @param request
     * @param err     网络链接异常  e.getMessage
     */
    void onNetWorkFailure(Request request, String err);

    /**
     * @param response Response 对象
     * @param body     返回数据
     * @param err      数据解析异常 err.getMessage
     */
    void onSerializeFailure(Response response, String body, String err);
}
