/*
 * Parcelable counterpart of AppInfo that stores the icon as a path string instead of a drawable
 * and has no package name. Instances can therefore be written into a Parcel, for example inside a
 * Bundle. All five fields are strings, written and read in one fixed order.
 */
package com.evdanex.qiyou.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInfo2 implements Parcelable {
    private String appName;
    private String appIconPath;
    private String versionName;
    private String sourceDir;
    private String size;

    public AppInfo2() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: name, icon path, version,
     * source dir, size. A new field must be added at the same position on both sides.
     */
    protected AppInfo2(Parcel in) {
        appName = in.readString();
        appIconPath = in.readString();
        versionName = in.readString();
        sourceDir = in.readString();
        size = in.readString();
    }

    /**
     * Static creator that Android uses to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<AppInfo2> CREATOR = new Creator<AppInfo2>() {
        @Override
        public AppInfo2 createFromParcel(Parcel in) {
            return new AppInfo2(in);
        }

        @Override
        public AppInfo2[] newArray(int size) {
            return new AppInfo2[size];
        }
    };

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIconPath() {
        return appIconPath;
    }

    public void setAppIconPath(String appIconPath) {
        this.appIconPath = appIconPath;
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

    @Override
    public int describeContents() {
        // Zero because none of the written values holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(appIconPath);
        dest.writeString(versionName);
        dest.writeString(sourceDir);
        dest.writeString(size);
    }
}
