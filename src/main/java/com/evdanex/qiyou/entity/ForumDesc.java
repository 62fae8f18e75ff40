/*
 * Forum detail holding name, icon, desc, stipulate, a nested Cate and a list of ForumHost entries.
 * getForum_host returns the stored list itself, and the list stays null unless the binder sets it,
 * so check it before iterating.
 */
package com.evdanex.qiyou.entity;

import java.util.List;

public class ForumDesc {
    private String name;
    private String icon;
    private String desc;
    private String stipulate;
    private Cate cate;
    private List<ForumHost> forum_host;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public String getStipulate() {
        return stipulate;
    }

    public Cate getCate() {
        return cate;
    }

    public List<ForumHost> getForum_host() {
        return forum_host;
    }
}
