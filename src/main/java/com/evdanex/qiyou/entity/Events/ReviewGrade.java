/*
 * Wraps one integral string passed at construction and exposed through getIntegral.
 */
package com.evdanex.qiyou.entity.Events;

public class ReviewGrade {
    String integral;

    public ReviewGrade(String integral) {
        this.integral = integral;
    }

    public String getIntegral() {
        return integral;
    }
}
