/*
 * Read-only record of one point with its user, title, content, pictures, forum, app id, gambit
 * list, look settings, reward data, counts and flags. Counts and look values are strings, while
 * is_zan, is_collect, is_forum_host and is_reward_complete are ints, so each has to be compared in
 * its own type. setIs_look is the only setter, so is_look is the one value a caller can change
 * after filling.
 */
package com.evdanex.qiyou.entity;

import java.util.List;

public class DetailPoint {
    private String id;
    private String uid;
    private User user;
    private String title;
    private String content;
    private List<String> pics;
    private String show_type;
    private String createtime;
    private String forum_id;
    /**
     * Holds both forum_id and a Forum object, and nothing in this class keeps the two consistent.
     */
    private Forum forum;
    private String app_id;
    /**
     * Gambit here is the class from this package, not Events.Gambit.
     */
    private List<Gambit> gambits;
    private String look_count;
    private String look_type;
    private String look_intagral;
    private String is_look;
    private String reward_integral;
    private int is_reward_complete;
    /**
     * zan_count, collect_count and comment_count are strings, so any arithmetic on them needs
     * parsing first.
     */
    private String zan_count;
    private String collect_count;
    private String comment_count;
    private int is_zan;
    private int is_collect;
    private int is_forum_host;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public User getUser() {
        return user;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getShow_type() {
        return show_type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getForum_id() {
        return forum_id;
    }

    public Forum getForum() {
        return forum;
    }

    public String getApp_id() {
        return app_id;
    }

    public List<Gambit> getGambits() {
        return gambits;
    }

    public String getLook_count() {
        return look_count;
    }

    public String getLook_type() {
        return look_type;
    }

    public String getLook_intagral() {
        return look_intagral;
    }

    public String getIs_look() {
        return is_look;
    }

    public void setIs_look(String is_look) {
        this.is_look = is_look;
    }

    public String getReward_integral() {
        return reward_integral;
    }

    public int getIs_reward_complete() {
        return is_reward_complete;
    }

    public String getZan_count() {
        return zan_count;
    }

    public String getCollect_count() {
        return collect_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_forum_host() {
        return is_forum_host;
    }
}
