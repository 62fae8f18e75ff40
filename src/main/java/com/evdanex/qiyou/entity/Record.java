/*
 * BaseApp subtype that adds nothing. Its Parcel constructor only calls the parent's.
 */
package com.evdanex.qiyou.entity;

import android.os.Parcel;

public class Record extends BaseApp{
	
	protected Record(Parcel in) {
		super(in);
	}
}
