/*
 * Callback reporting upload progress as a completed amount against a target total.
 */
package com.evdanex.qiyou.inter;

public interface CosPutProgress {
    void onProgress(long complete, long target);
}
