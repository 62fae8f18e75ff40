/*
 * Describes a forum with id, name, icon, grade_id and three counts as Strings, plus is_attention
 * and is_signin as ints. The fields are private and have only getters, so a reflective binder
 * fills them. The int flags stay 0 when absent. The counts are text and need parsing before
 * numeric use.
 */
package com.evdanex.qiyou.entity;

public class Forum {
    private String id;
    private String name;
    private String icon;
    private String grade_id;
    private String hot_count;
    private String posts_count;
    private String gambit_count;
    private int is_attention;
    private int is_signin;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public String getHot_count() {
        return hot_count;
    }

    public String getPosts_count() {
        return posts_count;
    }

    public String getGambit_count() {
        return gambit_count;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public int getIs_signin() {
        return is_signin;
    }
}
