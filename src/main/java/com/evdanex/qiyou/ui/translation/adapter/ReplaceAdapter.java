/*
 * Binds a list of Replace items to rows of item_recyc_replace, showing each item's target text in
 * tv_replace and its replacement text in tv_replace1. The same row layout is used for every view
 * type.
 */
package com.evdanex.qiyou.ui.translation.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.room.entity.Replace;

public class ReplaceAdapter extends QuicklyAdapter<Replace> {

    public ReplaceAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Replace replace) {
        holder.setText(R.id.tv_replace, replace.getTarget());
        holder.setText(R.id.tv_replace1, replace.getReplace());
    }

    @Override
    protected int onItemResId(int viewType) {
        return R.layout.item_recyc_replace;
    }
}
