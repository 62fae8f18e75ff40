/*
 * Read-only record with an id, a uid, a title, a description and a picture, all strings with
 * getters and no setters.
 */
package com.evdanex.qiyou.entity;

public class BaseSheet {
    private String id;
    private String uid;
    private String title;
    private String desc;
    private String pic;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPic() {
        return pic;
    }
}
