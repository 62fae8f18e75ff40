package com.evdanex.qiyou.entity;

import java.util.List;

/**
 * A post with its author User, title, content, picture list, video, several flags and counts, and
 * look_id. Most values are Strings filled reflectively; is_forum_host is the only int. setIs_zan
 * is the one mutator, so callers can flip is_zan in place, but zan_count stays as loaded and any
 * displayed count must be adjusted separately.
 */
public class Point {
    private String id;
    private User user;
    private String title;
    private String content;
    private List<String> pics;
    private String video;
    private String show_type;
    private String forum_id;
    private String createtime;
    private String phone_type;
    private String zan_count;
    private String is_zan;
    private String comment_count;
    private String home_top;
    private String is_top;
    private String is_gonggao;
    private String is_reward;
    /**
     * An int, unlike the String flags above, so it defaults to 0 when absent.
     */
    private int is_forum_host;
    private String look_id;

    public String getId() {
        return id;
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

    /**
     * Returns the stored list itself, which is null if absent. Callers that modify it change this
     * Point.
     */
    public List<String> getPics() {
        return pics;
    }

    public String getVideo() {
        return video;
    }

    public String getShow_type() {
        return show_type;
    }

    public String getForum_id() {
        return forum_id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getPhone_type() {
        return phone_type;
    }

    public String getZan_count() {
        return zan_count;
    }

    public String getIs_zan() {
        return is_zan;
    }

    /**
     * Only is_zan can change after binding; zan_count is not updated alongside it.
     */
    public void setIs_zan(String is_zan) {
        this.is_zan = is_zan;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getHome_top() {
        return home_top;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getIs_gonggao() {
        return is_gonggao;
    }

    public String getIs_reward() {
        return is_reward;
    }

    public int getIs_forum_host() {
        return is_forum_host;
    }

    public String getLook_id() {
        return look_id;
    }
}
