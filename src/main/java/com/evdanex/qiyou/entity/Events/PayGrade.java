/*
 * Carries one integral string, package-private and without a getter.
 */
package com.evdanex.qiyou.entity.Events;

public class PayGrade {
    String integral;

    public PayGrade(String integral) {
        this.integral = integral;
    }
}
