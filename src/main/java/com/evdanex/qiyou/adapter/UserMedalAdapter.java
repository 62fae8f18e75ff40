/*
 * Shows medals as bare images; UserMsgAdapter uses it for the medal strip inside each message row.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Medal;

public class UserMedalAdapter extends QuicklyAdapter<Medal> {

    public UserMedalAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Medal data) {
        // The row's root view is cast to ImageView, so the layout's root must be an ImageView or
        // the cast fails.
        holder.loadImg((ImageView) holder.itemView, data.getPic());
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_user_medal1;
    }

}
