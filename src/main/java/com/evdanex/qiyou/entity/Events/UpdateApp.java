/*
 * Bundles an app's size, name, id, icon, uid, introduction and a local File into one object built
 * in a single constructor call. Only id, uid and bitmap have getters, so code outside this package
 * cannot read the other fields.
 */
package com.evdanex.qiyou.entity.Events;

import java.io.File;

public class UpdateApp {
    String size;
    String name;
    String id;
    String icon;
    String uid;
    String introduction;
    File bitmap;

    /**
     * Six of the seven parameters are Strings, so the compiler cannot catch swapped arguments;
     * keep call sites in this exact order.
     */
    public UpdateApp(String size, String name, String id, String icon, String uid, String introduction, File bitmap) {
        this.size = size;
        this.name = name;
        this.id = id;
        this.icon = icon;
        this.uid = uid;
        this.introduction = introduction;
        this.bitmap = bitmap;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public File getBitmap() {
        return bitmap;
    }
}
