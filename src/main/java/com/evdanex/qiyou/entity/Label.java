/*
 * An id and name pair that can move between components both as a Parcelable and as a Serializable.
 * Game and Soft reuse it unchanged.
 */
package com.evdanex.qiyou.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Label implements Parcelable, Serializable {
    private String id;
    private String name;

    /**
     * Game and Soft call this through their implicit constructors.
     */
    public Label() {
    }

    /**
     * Reads id then name, the same order writeToParcel writes them. Changing one without the other
     * swaps the fields.
     */
    protected Label(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling, and it always builds a plain
     * Label.
     */
    public static final Creator<Label> CREATOR = new Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel in) {
            return new Label(in);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * 0 signals that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
