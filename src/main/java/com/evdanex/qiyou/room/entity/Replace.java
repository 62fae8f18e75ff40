/*
 * Room entity for the replaces table. Each auto-numbered row pairs a target string with its
 * replace string.
 */
package com.evdanex.qiyou.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "replaces")
public class Replace {
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * target and replace are both stored as nullable text, with no constraint that either one is
     * set.
     */
    private String target;
    private String replace;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getReplace() {
        return replace;
    }

    public void setReplace(String replace) {
        this.replace = replace;
    }
}
