/*
 * Room entity for one row of the filters table: a generated id and one stored filter string.
 */
package com.evdanex.qiyou.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "filters")
public class Filter {
    /**
     * Room treats an id of 0 as unset and generates a new one when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String filter;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
