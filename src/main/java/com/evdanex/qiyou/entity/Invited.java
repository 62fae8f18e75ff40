/*
 * Holds invite_code with today_count, sum_count and sum_integral, all as Strings read through
 * getters. The counts must be parsed before arithmetic.
 */
package com.evdanex.qiyou.entity;

public class Invited {
    private String invite_code;
    private String today_count;
    private String sum_count;
    private String sum_integral;

    public String getInvite_code() {
        return invite_code;
    }

    public String getToday_count() {
        return today_count;
    }

    public String getSum_count() {
        return sum_count;
    }

    public String getSum_integral() {
        return sum_integral;
    }
}
