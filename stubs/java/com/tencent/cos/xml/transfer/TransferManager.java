// Stand-in for the Tencent COS SDK (not served): hands uploads to its CosXmlService.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;

public class TransferManager {
    private final CosXmlService cosXmlService;

    public TransferManager(CosXmlService cosXmlService) {
        this.cosXmlService = cosXmlService;
    }

    public CosXmlService getCosXmlService() {
        return cosXmlService;
    }

    /**
     * Takes an upload URL where the SDK takes a bucket, and returns the request, not an upload
     * task.
     */
    public CosXmlRequest upload(String uploadUrl, String cosPath, String srcPath,
                                CosXmlProgressListener progressListener, CosXmlResultListener resultListener) {
        CosXmlRequest request = new CosXmlRequest(cosPath, srcPath);
        cosXmlService.putObject(uploadUrl, request, progressListener, resultListener);
        return request;
    }
}
