/*
 * BaseApp subtype that adds a cate_name string with accessors. Its Parcel constructor only calls
 * BaseApp's and does not set cate_name.
 */
package com.evdanex.qiyou.entity;

import android.os.Parcel;

public class DownGame extends BaseApp {

    private String cate_name;

    protected DownGame(Parcel in) {
        super(in);
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }
}
