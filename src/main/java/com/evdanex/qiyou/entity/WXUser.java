/*
 * Serializable holder for one openid string, shaped like QQUser.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;

public class WXUser implements Serializable {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
