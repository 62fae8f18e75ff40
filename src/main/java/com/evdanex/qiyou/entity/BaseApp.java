/*
 * Describes one app with ids, name, images, labels, version data, package name, score and counts,
 * mostly as strings. It can travel through a Parcel or through Java serialization, and Gson maps
 * the JSON key package onto packageX. Only id has a setter, so every other field is read-only once
 * filled.
 */
package com.evdanex.qiyou.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BaseApp implements Parcelable, Serializable {
    private String id;
    private String uid;
    private String name;
    private String icon;
    private String pic;
    private String introduction;
    private List<Label> labels;
    private String size;
    private String version;
    private String old_version;
    /**
     * package is a Java keyword, so the field takes another name and the annotation keeps the JSON
     * key.
     */
    @SerializedName("package")
    private String packageX;
    private String score;
    private String comment_count;
    private String rec_reason;
    private String look_id;

    public BaseApp() {
    }

    /**
     * Must read in the same order that writeToParcel writes. Labels sit seventh, between
     * introduction and size, and shifting any field misreads every field after it.
     */
    protected BaseApp(Parcel in) {
        id = in.readString();
        uid = in.readString();
        name = in.readString();
        icon = in.readString();
        pic = in.readString();
        introduction = in.readString();
        // Rebuilt with Label.CREATOR; a null list written by writeTypedList comes back as null,
        // not as an empty list.
        labels = in.createTypedArrayList(Label.CREATOR);
        size = in.readString();
        version = in.readString();
        old_version = in.readString();
        packageX = in.readString();
        score = in.readString();
        comment_count = in.readString();
        rec_reason = in.readString();
        look_id = in.readString();
    }

    /**
     * Static creator that Android looks up by name to rebuild instances and allocate arrays.
     */
    public static final Creator<BaseApp> CREATOR = new Creator<BaseApp>() {
        @Override
        public BaseApp createFromParcel(Parcel in) {
            return new BaseApp(in);
        }

        @Override
        public BaseApp[] newArray(int size) {
            return new BaseApp[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPic() {
        return pic;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public String getSize() {
        return size;
    }

    public String getVersion() {
        return version;
    }

    public String getOld_version() {
        return old_version;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getScore() {
        return score;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getRec_reason() {
        return rec_reason;
    }

    public String getLook_id() {
        return look_id;
    }

    @Override
    public int describeContents() {
        // Zero because none of the written values holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(pic);
        dest.writeString(introduction);
        dest.writeTypedList(labels);
        dest.writeString(size);
        dest.writeString(version);
        dest.writeString(old_version);
        dest.writeString(packageX);
        dest.writeString(score);
        dest.writeString(comment_count);
        dest.writeString(rec_reason);
        dest.writeString(look_id);
    }
}
