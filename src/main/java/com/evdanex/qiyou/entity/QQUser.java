/*
 * Serializable holder for a single openid string.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;

public class QQUser implements Serializable {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
