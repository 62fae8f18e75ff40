/*
 * Holds a single order string, exposed through a getter only.
 */
package com.evdanex.qiyou.entity;

public class AliOrderInfo {
    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
