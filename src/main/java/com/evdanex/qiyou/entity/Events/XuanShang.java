/*
 * Wraps one integral string given at construction, read through getIntegral.
 */
package com.evdanex.qiyou.entity.Events;

public class XuanShang {
    String integral;

    public XuanShang(String integral) {
        this.integral = integral;
    }

    public String getIntegral() {
        return integral;
    }
}
