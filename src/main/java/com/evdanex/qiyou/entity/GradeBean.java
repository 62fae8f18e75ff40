/*
 * One integral entry with an int integral, a desc and preformatted createtime_text. Unlike most
 * entities here, integral is an int and defaults to 0.
 */
package com.evdanex.qiyou.entity;

public class GradeBean {
    private int integral;
    private String desc;
    private String createtime_text;

    public int getIntegral() {
        return integral;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }
}
