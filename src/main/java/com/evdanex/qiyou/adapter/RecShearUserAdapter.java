/*
 * Shows a user row with avatar and name, opens DetailUserActivity by uid when the row is tapped,
 * and sets the follow button's selected state and caption from the user's follow flag.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.ui.DetailUserActivity;

public class RecShearUserAdapter extends QuicklyAdapter<User> {
    public RecShearUserAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_recshear_user;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, User item) {
        holder.loadImg(R.id.user_head, item.getHead());
        holder.setText(R.id.user_name, item.getName());
        holder.setOnclickListener(v -> DetailUserActivity.startActivityQuick(getContext(), item.getUid()));
        // Only 0 counts as not followed, and any other value shows the followed state; both
        // branches set selection and text, so a recycled view never keeps the previous user's
        // state.
        if (item.getIs_attention() == 0) {
            holder.setSelected(R.id.user_status, false);
            holder.setText(R.id.user_status, "+关注");
        } else {
            holder.setSelected(R.id.user_status, true);
            holder.setText(R.id.user_status, "已关注");
        }

    }
}
