package com.evdanex.qiyou.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "zips")
public class ZipEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String filePath;
    private String zipPath;

    /**
     * Room builds objects from rows through this constructor, matched by parameter name, and sets
     * id through setId. The paths have no setters, so they are fixed once the object is built.
     */
    public ZipEntity(String filePath, String zipPath) {
        this.filePath = filePath;
        this.zipPath = zipPath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getZipPath() {
        return zipPath;
    }
}
