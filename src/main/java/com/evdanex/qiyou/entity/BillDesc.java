/*
 * Pairs an icon string with content text; both are read-only, with no setters.
 */
package com.evdanex.qiyou.entity;

public class BillDesc {
    private String icon;
    private String content;

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }
}
