/*
 * Holds pic, url, posts_id and show_type strings. It shares these four fields with Shaky but is a
 * separate type.
 */
package com.evdanex.qiyou.entity;

public class SheQuActive {
    private String pic;
    private String url;
    private String posts_id;
    private String show_type;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public String getPosts_id() {
        return posts_id;
    }

    public String getShow_type() {
        return show_type;
    }
}
