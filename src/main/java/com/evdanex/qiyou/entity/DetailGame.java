/*
 * Extends BaseApp with detail data: pictures, video, description, tips, update notes, download
 * link, rewards, recommended apps, flags and a User. Only is_collect and user can be changed after
 * the object is filled.
 */
package com.evdanex.qiyou.entity;

import java.util.List;

/**
 * Adds no Parcel code, so parcelling writes only the BaseApp fields and the inherited CREATOR
 * rebuilds a plain BaseApp. Java serialization, by contrast, includes these extra fields as well.
 */
public class DetailGame extends BaseApp {
    private List<String> pics;
    private String video;
    private String desc;
    private String tip;
    private List<String> update_tip;
    private String down_url;
    private String reward_count;
    private List<RewardUser> rewards;
    private List<RecApp> rec_apps;
    /**
     * is_collect and is_comment are ints while isAttention is a String, so the three are tested in
     * different ways.
     */
    private int is_collect;
    private int is_comment;
    private String isAttention;
    private User user;

    public List<String> getPics() {
        return pics;
    }

    public String getVideo() {
        return video;
    }

    public String getDesc() {
        return desc;
    }

    public String getTip() {
        return tip;
    }

    public List<String> getUpdate_tip() {
        return update_tip;
    }

    public String getDown_url() {
        return down_url;
    }

    public String getReward_count() {
        return reward_count;
    }

    public List<RewardUser> getRewards() {
        return rewards;
    }

    public List<RecApp> getRec_apps() {
        return rec_apps;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
