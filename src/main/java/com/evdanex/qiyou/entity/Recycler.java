/*
 * Serializable entry with id, app_id, name, icon and createtime. The entry's own id and app_id are
 * held as separate fields, so do not use one in place of the other.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;

public class Recycler implements Serializable {
    private String id;
    private String app_id;
    private String name;
    private String icon;
    private String createtime;

    public String getId() {
        return id;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getCreatetime() {
        return createtime;
    }
}
