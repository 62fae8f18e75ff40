/*
 * Holds name, pic, url, posts_id, show_type and a starttime/endtime window, all as Strings. The
 * time bounds are text, so checking whether the present falls inside them needs parsing first.
 */
package com.evdanex.qiyou.entity;

public class Shaky {
    private String name;
    private String pic;
    private String url;
    private String posts_id;
    private String show_type;
    private String starttime;
    private String endtime;

    public String getName() {
        return name;
    }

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

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }
}
