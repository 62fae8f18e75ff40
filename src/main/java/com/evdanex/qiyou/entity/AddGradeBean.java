/*
 * Holds one order record as string fields and exposes them through getters only. Nothing in the
 * class assigns these fields, so each getter returns null unless the fields are filled from
 * outside, for example by reflection.
 */
package com.evdanex.qiyou.entity;

public class AddGradeBean {
    private String id;  //id
    private String order_sn;// 订单号
    private String uid;// uid
    private String status;// 订单状态
    /**
     * Price and integral are kept as text, so callers must parse them before doing any arithmetic.
     */
    private String price;// 金额
    private String integral;// 积分
    private String pay_type;// 支付类型
    private String transaction; //流水号
    private String pay_time;// 支付时间
    private String createtime; // 创建时间

    public String getId() {
        return id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getUid() {
        return uid;
    }

    public String getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getIntegral() {
        return integral;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getCreatetime() {
        return createtime;
    }
}
