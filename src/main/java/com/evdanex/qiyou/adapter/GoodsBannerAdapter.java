/*
 * Feeds a youth banner carousel, with one page for each string in the list. ImgLoadUtil loads each
 * string into the RoundImageView of item_banner_community. The nested Holder finds the image view
 * once, when it is created, so binding only has to load the image.
 */
package com.evdanex.qiyou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.widget.RoundImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GoodsBannerAdapter extends BannerAdapter<String, GoodsBannerAdapter.Holder> {

    public GoodsBannerAdapter(List<String> mData) {
        super(mData);
    }


    @Override
    public Holder onCreateHolder(ViewGroup p, int pos) {
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without adding it to the parent here.
        View view = LayoutInflater.from(p.getContext()).inflate(R.layout.item_banner_community, p, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindView(Holder holder, String data, int p, int pos) {
        ImgLoadUtil.load(holder.banner_img, data);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final RoundImageView banner_img;

        public Holder(@NonNull View itemView) {
            super(itemView);
            banner_img = itemView.findViewById(R.id.banner_img);
        }
    }
}
