/*
 * Holds attention, fans, collect and posts as Strings. UserHome carries the same four fields
 * directly instead of nesting this type.
 */
package com.evdanex.qiyou.entity;

public class TotalCount {
    private String attention;
    private String fans;
    private String collect;
    private String posts;

    public String getAttention() {
        return attention;
    }

    public String getFans() {
        return fans;
    }

    public String getCollect() {
        return collect;
    }

    public String getPosts() {
        return posts;
    }
}
