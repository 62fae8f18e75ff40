// Stand-in for the Tencent COS SDK (not served): the result of an upload, the stored object's URL.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
