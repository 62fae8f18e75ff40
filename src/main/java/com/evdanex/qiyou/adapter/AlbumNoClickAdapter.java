/*
 * Binds image URLs into the same album cell layout as the tappable album adapter but sets no click
 * listener, so the cells only display images.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;

/**
 * 图片adapter,不响应点击
 *
 */
public class AlbumNoClickAdapter extends QuicklyAdapter<String> {

    public AlbumNoClickAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_album;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, String item) {
        holder.loadImg(R.id.point_album,item);
    }
}
