/*
 * Bundles a User with attention, fans, collect and posts counts as Strings, a Dress, and lists of
 * BaseApp, BaseSheet and Gallery. Each list stays null when absent, so check it before iterating.
 */
package com.evdanex.qiyou.entity;

import java.util.List;

public class UserHome {
    private User user;
    private String attention;
    private String fans;
    private String collect;
    private String posts;
    private Dress dress;
    private List<BaseApp> apps;
    private List<BaseSheet> sheets;
    private List<Gallery> gallerys;

    public User getUser() {
        return user;
    }

    public String getAttention() {
        return attention;
    }

    public String getFans() {
        return fans;
    }

    public String getCollect() {
        return collect;
    }

    public String getPosts() {
        return posts;
    }

    public Dress getDress() {
        return dress;
    }

    public List<BaseApp> getApps() {
        return apps;
    }

    public List<BaseSheet> getSheets() {
        return sheets;
    }

    /**
     * Spelled getgallerys with a lowercase g, so callers must use this exact name.
     */
    public List<Gallery> getgallerys() {
        return gallerys;
    }
}
