/*
 * Binds followed users into rows with avatar and name, and opens the user's detail screen when the
 * row is tapped.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.ui.DetailUserActivity;
import com.evdanex.qiyou.util.UnitUtil;

/**
 * 我的关注用户adapter
 *
 */
public class AttentionUserAdapter extends QuicklyAdapter<User> {

    public AttentionUserAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_attention_user;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, User item) {
        holder.loadImg(R.id.user_head, item.getHead());
        holder.setText(R.id.user_name, item.getName());
        holder.setOnclickListener(R.id.user, v -> DetailUserActivity.startActivityQuick(getContext(), item.getUid()));
        // user_desc is filled as an image, using what UnitUtil.lv returns for the user's grade id
        // and member flag.
        holder.loadImg(R.id.user_desc, UnitUtil.lv(item.getGrade_id(),item.getIs_member()));
    }
}
