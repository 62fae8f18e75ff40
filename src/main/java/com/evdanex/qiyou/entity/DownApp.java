/*
 * Immutable trio of id, icon and name, set once in the constructor; id is stored but has no
 * getter.
 */
package com.evdanex.qiyou.entity;

public class DownApp {
    private String id;
    private String icon;
    private String name;

    public DownApp(String id, String icon, String name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
