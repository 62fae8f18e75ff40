/*
 * Holds one comment with its user, text, pictures, score, zan count and is_zan state, replies,
 * tail, phone type, bill and creation time, plus five separate ids: app, sheet, topic, rec and
 * posts. Counts, flags and times are all strings, so callers have to parse them. Setters exist for
 * the user fields, text, pictures, zan fields, replies, tail, phone type, bill and time. id,
 * score, reply_count, is_complet and the five ids are read-only.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization includes user, replys and tail, so User, Reply and Tail must also be
 * Serializable for writing to succeed.
 */
public class Comment implements Serializable {
    private String id;
    private String uid;
    private User user;
    private String content;
    private List<String> pics;
    private String score;
    private String zan_count;
    private String is_zan;
    /**
     * reply_count has no setter, so it does not follow changes made through setReplys.
     */
    private String reply_count;
    private List<Reply> replys;
    private Tail tail;
    private String phone_type;
    private String bill;
    private String createtime;
    /**
     * These five ids have getters only and are never set by this class.
     */
    private String app_id;
    private String sheet_id;
    private String topic_id;
    private String rec_id;
    private String posts_id;
    private String is_complet;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getScore() {
        return score;
    }

    public String getZan_count() {
        return zan_count;
    }

    public void setZan_count(String zan_count) {
        this.zan_count = zan_count;
    }

    public String getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(String is_zan) {
        this.is_zan = is_zan;
    }

    public String getReply_count() {
        return reply_count;
    }

    public List<Reply> getReplys() {
        return replys;
    }

    public void setReplys(List<Reply> replys) {
        this.replys = replys;
    }

    public Tail getTail() {
        return tail;
    }

    public void setTail(Tail tail) {
        this.tail = tail;
    }

    public String getPhone_type() {
        return phone_type;
    }

    public void setPhone_type(String phone_type) {
        this.phone_type = phone_type;
    }

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getSheet_id() {
        return sheet_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getRec_id() {
        return rec_id;
    }

    public String getPosts_id() {
        return posts_id;
    }

    public String getIs_complet() {
        return is_complet;
    }
}
