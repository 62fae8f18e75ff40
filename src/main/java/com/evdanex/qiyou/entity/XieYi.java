/*
 * Holds one content string exposed through a getter.
 */
package com.evdanex.qiyou.entity;

public class XieYi {
    private String content;

    public String getContent() {
        return content;
    }
}
