/*
 * Serializable id and content pair. content can be replaced through setContent, while id stays as
 * loaded.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;

public class Tail implements Serializable {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
