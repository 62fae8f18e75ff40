/*
 * Holds count and notice_count as Strings, so parse them before numeric checks such as greater
 * than zero.
 */
package com.evdanex.qiyou.entity;

public class NoReadCount {
    private String count;
    private String notice_count;

    public String getCount() {
        return count;
    }

    public String getNotice_count() {
        return notice_count;
    }
}
