/*
 * Callback reporting OSS put progress with the request, current size and total size.
 */
package com.evdanex.qiyou.inter;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public interface OssPutProgress {
    void onProgress(PutObjectRequest request, long currentSize, long totalSize);
}
