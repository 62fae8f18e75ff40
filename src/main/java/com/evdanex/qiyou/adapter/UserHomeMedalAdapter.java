/*
 * Binds a user's medals into rows showing each medal's picture and name, with no click handling.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.UserMedal;

public class UserHomeMedalAdapter extends QuicklyAdapter<UserMedal> {

    public UserHomeMedalAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder baseHolder, int i, UserMedal data) {
        baseHolder.loadImg(R.id.medal_head, data.getPic());
        baseHolder.setText(R.id.medal_name, data.getName());
    }

    @Override
    protected int onItemResId(int i) {
        // This layout differs from the icon-only one that UserMedalAdapter uses for the same kind
        // of data.
        return R.layout.item_recyc_user_medal;
    }

}
