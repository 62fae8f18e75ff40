/*
 * Binds a list of image URLs into album cells. Tapping a cell opens a full-screen viewer and hands
 * it the whole list and the tapped index.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.ui.ShowBigActivity;

/**
 * 图片adapter,点击查看大图
 *
 */
public class AlbumAdapter extends QuicklyAdapter<String> {

    public AlbumAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_album;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, String item) {
        holder.loadImg(R.id.point_album,item);
        // Passes the adapter's full data set and this position, not just the one URL.
        holder.setOnclickListener(R.id.point_album, v -> ShowBigActivity.start(getContext(),getDataSet(),position));
    }
}
