/*
 * Serializable triple of title, content and createtime with getters only. Despite its name, it has
 * no relation to java.lang.reflect.Method.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;

public class Method implements Serializable {
    private String title;
    private String content;
    private String createtime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
