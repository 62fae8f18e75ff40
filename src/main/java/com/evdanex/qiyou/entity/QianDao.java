/*
 * Holds integral, exp and contribution as boxed Integers. They are null when absent, so
 * auto-unboxing them can throw.
 */
package com.evdanex.qiyou.entity;

public class QianDao {
    private Integer integral;
    private Integer exp;
    private Integer contribution;

    public Integer getIntegral() {
        return integral;
    }

    public Integer getExp() {
        return exp;
    }

    public Integer getContribution() {
        return contribution;
    }
}
