/*
 * url is private with a getter, while take_number is a public field read directly.
 */
package com.evdanex.qiyou.entity;

public class UploadFile {
    private String url;
    public String take_number;

    public String getUrl() {
        return url;
    }
}
