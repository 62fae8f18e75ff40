/*
 * Serializable record with uid, name, head, integral and createtime, all Strings. Unlike
 * PointRewardRecord, it holds the user's fields flat rather than in a nested User.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;

public class RewardUser implements Serializable {
    private String uid;
    private String name;
    private String head;
    private String integral;
    private String createtime;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getIntegral() {
        return integral;
    }

    public String getCreatetime() {
        return createtime;
    }
}
