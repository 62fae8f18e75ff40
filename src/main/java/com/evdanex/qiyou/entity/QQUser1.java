/*
 * Serializable wrapper that holds a single QQUser in the field nameValuePairs, with a getter and a
 * setter.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;

public class QQUser1 implements Serializable {

    private QQUser nameValuePairs;

    public QQUser getNameValuePairs() {
        return nameValuePairs;
    }

    public void setNameValuePairs(QQUser nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }
}
