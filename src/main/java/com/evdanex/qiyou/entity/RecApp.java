/*
 * BaseApp subtype that adds no fields. Its Parcel constructor only delegates to BaseApp.
 */
package com.evdanex.qiyou.entity;

import android.os.Parcel;

public class RecApp extends BaseApp {
    protected RecApp(Parcel in) {
        super(in);
    }
}
