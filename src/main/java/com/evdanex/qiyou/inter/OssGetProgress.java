package com.evdanex.qiyou.inter;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;

/**
 * Receives download progress for one request as current and total size.
 */
public interface OssGetProgress {
    /**
     * @param request 文件
     * @param currentSize 当前进度
     * @param totalSize 总进度
     */
    void onProgress(GetObjectRequest request, long currentSize, long totalSize);
}
