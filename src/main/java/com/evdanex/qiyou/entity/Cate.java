/*
 * Parcelable pair of id and name. It can be built empty, from both values, or from a Parcel, and
 * is read-only after construction.
 */
package com.evdanex.qiyou.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Cate implements Parcelable {
    private String id;
    private String name;

    public Cate() {
    }

    public Cate(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id and then name, the same order writeToParcel writes them; swapping either side swaps
     * the two values.
     */
    protected Cate(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    /**
     * Static creator that Android uses to rebuild a Cate from a Parcel and to allocate arrays.
     */
    public static final Creator<Cate> CREATOR = new Creator<Cate>() {
        @Override
        public Cate createFromParcel(Parcel in) {
            return new Cate(in);
        }

        @Override
        public Cate[] newArray(int size) {
            return new Cate[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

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
