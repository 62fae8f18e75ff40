/*
 * Pairs an id with a name, both exposed only through getters.
 */
package com.evdanex.qiyou.entity;

public class Report {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
