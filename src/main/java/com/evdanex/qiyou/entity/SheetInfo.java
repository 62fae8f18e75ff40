/*
 * A sheet with id, owner uid and User, name, title, desc, pic, three counts as Strings, three int
 * flags and a list of BaseApp entries. Because it is Serializable, Java serialization also writes
 * user and apps. User is Serializable, and the BaseApp elements must be too for serialization to
 * succeed.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;
import java.util.List;

public class SheetInfo implements Serializable {
    private String id;
    private String uid;
    private User user;
    private String name;
    private String title;
    private String desc;
    private String pic;
    private String zan_count;
    private String collect_count;
    private String comment_count;
    /**
     * These flags are ints here, while is_zan is a String in Point, so shared code cannot treat
     * the two alike.
     */
    private int is_zan;
    private int is_collect;
    private int is_attention;
    /**
     * Stays null when absent. getApps returns this list itself, so changes made by callers show up
     * here.
     */
    private List<BaseApp> apps;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public User getUser() {
        return user;
    }

    public String getName() {
        return name;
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

    public String getZan_count() {
        return zan_count;
    }

    public String getCollect_count() {
        return collect_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public List<BaseApp> getApps() {
        return apps;
    }
}
