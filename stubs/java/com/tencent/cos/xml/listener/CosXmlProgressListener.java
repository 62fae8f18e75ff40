// Stand-in for the Tencent COS SDK (not served): bytes sent so far and the total to send.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
