/*
 * Read-only pair of strings, account and pwd, with no setters.
 */
package com.evdanex.qiyou.ui.translation.entity;

public class SDkInfo {
    private String account;
    private String pwd;

    public String getAccount() {
        return account;
    }

    public String getPwd() {
        return pwd;
    }
}
