/*
 * BaseApp subtype that adds nothing. Its Parcel constructor only calls the parent's.
 */
package com.evdanex.qiyou.entity;

import android.os.Parcel;

public class GameGame extends BaseApp {
    protected GameGame(Parcel in) {
        super(in);
    }
}
