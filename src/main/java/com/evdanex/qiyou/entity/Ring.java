/*
 * Describes a ring with id, name, down_url, time and play_count as Strings. time and play_count
 * must be parsed before use as numbers.
 */
package com.evdanex.qiyou.entity;

public class Ring {
    private String id;
    private String name;
    private String down_url;
    private String time;
    private String play_count;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDown_url() {
        return down_url;
    }

    public String getTime() {
        return time;
    }

    public String getPlay_count() {
        return play_count;
    }
}
