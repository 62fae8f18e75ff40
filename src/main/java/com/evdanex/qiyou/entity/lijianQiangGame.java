/*
 * Serializable entry with id, uid, a full User, a BaseApp, a score and rec_reason. score is a
 * String, so ordering by it needs parsing. Java serialization also writes user and app, so BaseApp
 * must be Serializable for that to succeed.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;

public class lijianQiangGame implements Serializable {
    private String id;
    private String uid;
    private User user;
    private BaseApp app;
    private String score;
    private String rec_reason;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public User getUser() {
        return user;
    }

    public BaseApp getApp() {
        return app;
    }

    public String getScore() {
        return score;
    }

    public String getRec_reason() {
        return rec_reason;
    }
}
