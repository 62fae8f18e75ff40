/*
 * Displays in-memory Bitmaps, one per item_recyc_photo9 cell, by setting each bitmap directly into
 * im_photo with no URL loading and no click handling.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;

public class Photo9Adapter extends QuicklyAdapter<Bitmap> {
    public Photo9Adapter(Context context) {
        super(context);
    }
    @Override
    protected void onBindData(BaseHolder holder, int position, Bitmap item) {
        holder.setImg(R.id.im_photo,item);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_photo9;
    }
}
