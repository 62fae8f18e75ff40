/*
 * Read-only record with id, title, picture, description, zan_count, name and head, all strings.
 * Unlike the other event classes here it has no constructor taking values, so its fields stay null
 * unless they are set directly.
 */
package com.evdanex.qiyou.entity.Events;

public class LijianSheet {
    private String id;
    private String title;
    private String pic;
    private String desc;
    private String zan_count;
    private String name;
    private String head;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getDesc() {
        return desc;
    }

    public String getZan_count() {
        return zan_count;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }
}
