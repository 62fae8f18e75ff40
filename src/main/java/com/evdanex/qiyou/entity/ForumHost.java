/*
 * Holds a forum host's uid and head string, exposed only through getters.
 */
package com.evdanex.qiyou.entity;

public class ForumHost {
    private String uid;
    private String head;

    public String getUid() {
        return uid;
    }

    public String getHead() {
        return head;
    }
}
