/*
 * Shows each image URL string as a row with rounded image views. Tapping a row opens
 * ShowBigActivity with the whole list and the tapped position.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.ui.ShowBigActivity;
import com.evdanex.qiyou.widget.RoundImageView;

public class ShareGamePhotoAdapter extends QuicklyAdapter<String> {
    /**
     * The boolean argument is ignored, so this constructor behaves the same as the one-argument
     * constructor.
     */
    public ShareGamePhotoAdapter(Context context, boolean b) {
        super(context);
    }
    public ShareGamePhotoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_share_game_photo;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, String item) {
        holder.loadImg((RoundImageView) holder.findViewById(R.id.img_h), (RoundImageView) holder.findViewById(R.id.img_v), item);

        holder.setOnclickListener(v -> {
            // The full data set is passed along with the index, so the viewer receives every
            // image, not only the tapped one.
            ShowBigActivity.start(getContext(),getDataSet(),position);
        });
    }
}
