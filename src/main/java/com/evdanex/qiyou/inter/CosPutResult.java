/*
 * Callback pair for a COS upload: onPutSuccess receives the request and its result, and onPutFail
 * receives the request plus a client or service exception.
 */
package com.evdanex.qiyou.inter;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public interface CosPutResult {
    void onPutSuccess(CosXmlRequest request, CosXmlResult result);

    void onPutFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException);
}
