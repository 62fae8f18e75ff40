/*
 * System message record with id, type, title, content, head and createtime, all Strings filled
 * reflectively. type is text, so branch on it with equals rather than ==.
 */
package com.evdanex.qiyou.entity;

public class MsgSystem {
    private String id;
    private String type;
    private String title;
    private String content;
    private String head;
    private String createtime;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getHead() {
        return head;
    }

    public String getCreatetime() {
        return createtime;
    }
}
