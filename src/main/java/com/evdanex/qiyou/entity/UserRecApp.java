/*
 * Holds a single rec_reason string exposed through a getter.
 */
package com.evdanex.qiyou.entity;

public class UserRecApp {
    private String rec_reason;

    public String getRec_reason() {
        return rec_reason;
    }
}
