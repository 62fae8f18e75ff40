/*
 * Shows each ForumHost as a single avatar image, and tapping it opens DetailUserActivity for the
 * host's uid.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.ForumHost;
import com.evdanex.qiyou.ui.DetailUserActivity;

public class ForumHostAdapter extends QuicklyAdapter<ForumHost> {
    public ForumHostAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int i, ForumHost bean) {

        // Casting itemView requires the root view of item_recyc_forum_host to be an ImageView; any
        // other root type throws ClassCastException here.
        holder.loadImg((ImageView) holder.itemView, bean.getHead());
        holder.setOnclickListener(v -> DetailUserActivity.startActivityQuick(getContext(), bean.getUid()));
    }

    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_forum_host;
    }
}
