/*
 * Holds one public url field with no accessors, so callers read it directly.
 */
package com.evdanex.qiyou.entity;

public class FileDownload {
    public String url;
}
