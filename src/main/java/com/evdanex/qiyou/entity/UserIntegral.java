/*
 * Holds integral and contribution as Strings, so parse them before comparing or adding.
 */
package com.evdanex.qiyou.entity;

public class UserIntegral {
    private String integral;
    private String contribution;

    public String getIntegral() {
        return integral;
    }

    public String getContribution() {
        return contribution;
    }
}
