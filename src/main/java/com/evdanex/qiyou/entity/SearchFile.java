/*
 * Serializable file result with id, name, icon, size, integral and createtime as Strings. It
 * overlaps FileRecord's fields but is a separate type, so neither can be passed where the other is
 * expected.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;

public class SearchFile implements Serializable {
    private String id;
    private String name;
    private String icon;
    private String size;
    private String integral;
    private String createtime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getSize() {
        return size;
    }

    public String getIntegral() {
        return integral;
    }

    public String getCreatetime() {
        return createtime;
    }
}
