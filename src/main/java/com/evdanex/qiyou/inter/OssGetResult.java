package com.evdanex.qiyou.inter;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

/**
 * Called once a download request has completed successfully.
 */
public interface OssGetResult {
    /**
     * @param request 下载请求
     * @param result 下载结果
     */
    void onSuccess(GetObjectRequest request, GetObjectResult result);
}
