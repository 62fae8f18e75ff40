/*
 * Pairs a uid and an integral string with a full nested User object.
 */
package com.evdanex.qiyou.entity;

public class PointRewardRecord {
    private String uid;
    private User user;
    private String integral;

    public String getUid() {
        return uid;
    }

    public User getUser() {
        return user;
    }

    public String getIntegral() {
        return integral;
    }
}
