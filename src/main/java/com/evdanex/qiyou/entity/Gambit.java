/*
 * Describes a gambit with id, name, pic, look_count, posts_count and posts_title, all Strings with
 * getters only. The two counts are text, so parse them before sorting or summing.
 */
package com.evdanex.qiyou.entity;

public class Gambit {
    private String id;
    private String name;
    private String pic;
    private String look_count;
    private String posts_count;
    private String posts_title;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getLook_count() {
        return look_count;
    }

    public String getPosts_count() {
        return posts_count;
    }

    public String getPosts_title() {
        return posts_title;
    }
}
