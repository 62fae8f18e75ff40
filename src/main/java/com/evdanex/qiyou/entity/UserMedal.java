/*
 * Adds an is_show string to Medal, so it can stand wherever a Medal is expected.
 */
package com.evdanex.qiyou.entity;

public class UserMedal extends Medal {
    private String is_show;

    public String getIs_show() {
        return is_show;
    }
}
