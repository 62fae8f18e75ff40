/*
 * A message record with id, type, content and createtime, a User in fuser and a Point in posts.
 * Both nested objects stay null when absent, so null-check them before reading their fields.
 */
package com.evdanex.qiyou.entity;

public class MsgUser {
    private String id;
    private String type;
    private String content;
    private String createtime;
    private User fuser;
    private Point posts;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public User getFuser() {
        return fuser;
    }

    public Point getPosts() {
        return posts;
    }
}
