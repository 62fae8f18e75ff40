// Stand-in for the Tencent COS SDK (not served): an upload request, the object key and the local file to store.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    private final String cosPath;
    private final String srcPath;

    public CosXmlRequest(String cosPath, String srcPath) {
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public String getCosPath() {
        return cosPath;
    }

    public String getSrcPath() {
        return srcPath;
    }
}
