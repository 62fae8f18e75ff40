/*
 * Room entity for the translateRecord table. Each auto-numbered row stores a raw text, its trans
 * text and a time value.
 */
package com.evdanex.qiyou.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "translateRecord")
public class TranslateRecord {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String raw;
    private String trans;
    /**
     * time is stored as a long integer column.
     */
    private long time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public String getTrans() {
        return trans;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
