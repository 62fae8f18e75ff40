/*
 * Holds member_end as a String, so parse it before comparing it with any time.
 */
package com.evdanex.qiyou.entity;

public class UserVip {
    private String member_end;

    public String getMember_end() {
        return member_end;
    }
}
