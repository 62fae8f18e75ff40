/*
 * Binds a Ring row with three text fields, the name, time and play count, each passed straight to
 * setText with no formatting and no click handling.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Ring;

public class RingAdapter extends QuicklyAdapter<Ring> {
    public RingAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_ring;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Ring item) {
        holder.setText(R.id.ring_name, item.getName());
        holder.setText(R.id.ring_time, item.getTime());
        holder.setText(R.id.ring_play_num, item.getPlay_count());
    }
}
