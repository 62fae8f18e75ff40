/*
 * Resource entry with id, name, icon, size, version, rec_reason, check_reason and status, all
 * Strings with getters only. Every field stays null until a reflective binder fills it. status is
 * text, so compare it with equals.
 */
package com.evdanex.qiyou.entity;

public class MyRes {
    private String id;
    private String name;
    private String icon;
    private String size;
    private String version;
    private String rec_reason;
    private String check_reason;
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getSize() {
        return size;
    }

    public String getVersion() {
        return version;
    }

    public String getRec_reason() {
        return rec_reason;
    }

    public String getCheck_reason() {
        return check_reason;
    }

    public String getStatus() {
        return status;
    }
}
