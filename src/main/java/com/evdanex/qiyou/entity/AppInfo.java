/*
 * Mutable holder for one app's display data: icon, name, package, version name, source path and
 * size text. Every field has a getter and a setter and starts null, so a caller fills it in step
 * by step.
 */
package com.evdanex.qiyou.entity;

import android.graphics.drawable.Drawable;

public class AppInfo {
    /**
     * Holds a live Drawable, and the class does not implement Parcelable, unlike AppInfo2.
     */
    private Drawable appIcon;
    private String appName;
    private String packageName;
    private String versionName;
    private String sourceDir;
    /**
     * Size is kept as text, so any formatting has to happen before setSize is called.
     */
    private String size;

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
