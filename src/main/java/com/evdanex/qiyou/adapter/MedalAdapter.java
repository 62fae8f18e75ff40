/*
 * Shows each UserMedal as one image in an item_recyc_medal row by loading its picture URL into
 * medal_head, with no text and no click handling.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.UserMedal;

public class MedalAdapter extends QuicklyAdapter<UserMedal> {


    public MedalAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, UserMedal item) {
        holder.loadImg(R.id.medal_head,item.getPic());
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_medal;
    }
}
