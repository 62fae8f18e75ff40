/*
 * Holds one recharge option (id, price, integral and creation time) as strings. It has getters
 * only, so the values must come from outside the class.
 */
package com.evdanex.qiyou.entity;

public class ChargeShortcut {
    private String id;// ID
    private String price;// 金额
    private String integral;// 积分
    private String createtime;// 创建时间

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getIntegral() {
        return integral;
    }

    public String getCreatetime() {
        return createtime;
    }
}
