/*
 * Shows community activity banners, loading each item's picture into a rounded image. A tap opens
 * the item's URL in the browser when its posts_id is "0", and otherwise opens the post detail
 * screen for that posts_id and show type. The holder keeps a reference to the image view so
 * binding does not look it up again.
 */
package com.evdanex.qiyou.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.SheQuActive;
import com.evdanex.qiyou.ui.DetailPointActivity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.widget.RoundImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CommunityBannerAdapter extends BannerAdapter<SheQuActive, CommunityBannerAdapter.Holder> {
    public CommunityBannerAdapter(List<SheQuActive> datas) {
        super(datas);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the banner places the view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_community, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindView(Holder holder, SheQuActive data, int position, int size) {
        ImgLoadUtil.load(holder.banner_img, data.getPic());
        String posts_id = data.getPosts_id();
        // Only the exact string "0" means an external link. A null posts_id goes to the detail
        // branch.
        if (TextUtils.equals(posts_id, "0")) {
            String url = data.getUrl();
            holder.banner_img.setOnClickListener(v -> {
                PhoneUtil.openBrowser(holder.banner_img.getContext(), url);
            });
        } else {
            holder.banner_img.setOnClickListener(v -> {
                // Passes null as the third argument, and the item's show type as the fourth.
                DetailPointActivity.startActivityQuick(holder.banner_img.getContext(), posts_id,null,data.getShow_type());
            });
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Looked up once when the holder is built and reused on every bind.
         */
        public final RoundImageView banner_img;

        public Holder(View itemView) {
            super(itemView);
            banner_img = itemView.findViewById(R.id.banner_img);

        }
    }
}
