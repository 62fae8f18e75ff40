/*
 * Comment subtype that adds a reply_name string with accessors. It also declares Serializable.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;

public class Reply extends Comment implements Serializable {
    private String reply_name;

    public String getReply_name() {
        return reply_name;
    }

    public void setReply_name(String reply_name) {
        this.reply_name = reply_name;
    }
}
