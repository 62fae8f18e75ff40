// Stand-in for the Tencent COS SDK (not served): an upload the storage server refused.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String message) {
        super(message);
    }
}
