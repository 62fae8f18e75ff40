/*
 * Medal detail with id, name, desc, contribution, is_convert and is_get, all Strings. It does not
 * extend Medal and has no pic, so the two types are not interchangeable.
 */
package com.evdanex.qiyou.entity;

public class MedalDetail {
    private String id;
    private String name;
    private String desc;
    private String contribution;
    private String is_convert;
    private String is_get;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getContribution() {
        return contribution;
    }

    public String getIs_convert() {
        return is_convert;
    }

    public String getIs_get() {
        return is_get;
    }
}
