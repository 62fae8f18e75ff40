/*
 * Defines one row of the apps table, which Room persists field by field. Rows are found by id or
 * by downloadUrl. Besides the persisted fields, the class offers an ignored convenience
 * constructor that fills name, icon and URL from a TransfeList, and copyEntity, which duplicates
 * every field.
 */
package com.evdanex.qiyou.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.evdanex.qiyou.entity.TransfeList;

import java.io.Serializable;

/**
 * The table name apps is the name every query in AppDao refers to.
 */
@Entity(tableName = "apps")
public class AppEntity implements Serializable {
    /**
     * An id of 0 marks a row that has not been inserted yet. The insert turns 0 into a fresh
     * SQLite id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String icon;
    private String appDesc;
    /**
     * AppDao deletes and looks up rows by this value. The entity does not declare it unique, so
     * several rows may share a URL.
     */
    private String downloadUrl;
    private String webPackage;
    private String webVersion;
    private long size;
    private String realPackage;
    private String realVersion;
    private String downPath;
    private int downloadProgress;
    private String unzipPath;
    private int unzipProgress;
    /**
     * Used as the sort key of the live list, where larger values come first.
     */
    private long queueTimeInMill;
    /**
     * These flags are stored as int columns rather than booleans and are read and written through
     * getInt and bindLong.
     */
    private int isWorking;
    private long downSpeed;
    private long unzipSpeed;
    private int isManualPaused;
    private int isInstalled;

    /**
     * Room builds rows from the database through this constructor followed by the setters.
     */
    public AppEntity() {
    }

    @Ignore
    public AppEntity(TransfeList bean, String downloadUrl) {
        this.name = bean.name;
        this.icon = bean.icon;
        this.downloadUrl = downloadUrl;
    }

    /**
     * Makes a field-by-field copy. Because String is immutable, changing the copy never affects
     * the original. A field added to the class must also be copied here, or the copy keeps its
     * default value.
     */
    public AppEntity copyEntity() {
        AppEntity copy = new AppEntity();
        copy.id = id;
        copy.name = name;
        copy.icon = icon;
        copy.appDesc = appDesc;
        copy.downloadUrl = downloadUrl;
        copy.webPackage = webPackage;
        copy.webVersion = webVersion;
        copy.size = size;
        copy.realPackage = realPackage;
        copy.realVersion = realVersion;
        copy.downPath = downPath;
        copy.downloadProgress = downloadProgress;
        copy.unzipPath = unzipPath;
        copy.unzipProgress = unzipProgress;
        copy.queueTimeInMill = queueTimeInMill;
        copy.isWorking = isWorking;
        copy.downSpeed = downSpeed;
        copy.unzipSpeed = unzipSpeed;
        copy.isManualPaused = isManualPaused;
        copy.isInstalled = isInstalled;
        return copy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getWebPackage() {
        return webPackage;
    }

    public void setWebPackage(String webPackage) {
        this.webPackage = webPackage;
    }

    public String getWebVersion() {
        return webVersion;
    }

    public void setWebVersion(String webVersion) {
        this.webVersion = webVersion;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getRealPackage() {
        return realPackage;
    }

    public void setRealPackage(String realPackage) {
        this.realPackage = realPackage;
    }

    public String getRealVersion() {
        return realVersion;
    }

    public void setRealVersion(String realVersion) {
        this.realVersion = realVersion;
    }

    public String getDownPath() {
        return downPath;
    }

    public void setDownPath(String downPath) {
        this.downPath = downPath;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public String getUnzipPath() {
        return unzipPath;
    }

    public void setUnzipPath(String unzipPath) {
        this.unzipPath = unzipPath;
    }

    public int getUnzipProgress() {
        return unzipProgress;
    }

    public void setUnzipProgress(int unzipProgress) {
        this.unzipProgress = unzipProgress;
    }

    public long getQueueTimeInMill() {
        return queueTimeInMill;
    }

    public void setQueueTimeInMill(long queueTimeInMill) {
        this.queueTimeInMill = queueTimeInMill;
    }

    public int getIsWorking() {
        return isWorking;
    }

    public void setIsWorking(int isWorking) {
        this.isWorking = isWorking;
    }

    public long getDownSpeed() {
        return downSpeed;
    }

    public void setDownSpeed(long downSpeed) {
        this.downSpeed = downSpeed;
    }

    public long getUnzipSpeed() {
        return unzipSpeed;
    }

    public void setUnzipSpeed(long unzipSpeed) {
        this.unzipSpeed = unzipSpeed;
    }

    public int getIsManualPaused() {
        return isManualPaused;
    }

    public void setIsManualPaused(int isManualPaused) {
        this.isManualPaused = isManualPaused;
    }

    public int getIsInstalled() {
        return isInstalled;
    }

    public void setIsInstalled(int isInstalled) {
        this.isInstalled = isInstalled;
    }
}
