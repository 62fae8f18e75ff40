/*
 * Binds a row for a user who gave a reward: avatar, name, creation time through UnitUtil.time and
 * the integral through UnitUtil.reward. Tapping the row opens DetailUserActivity for the item's
 * uid.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.RewardUser;
import com.evdanex.qiyou.ui.DetailUserActivity;
import com.evdanex.qiyou.util.UnitUtil;

public class RewardUserAdapter extends QuicklyAdapter<RewardUser> {
    public RewardUserAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_user_reward;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, RewardUser item) {
       holder.loadImg(R.id.user_head, item.getHead());
        holder.setText(R.id.user_name, item.getName());
        holder.setText(R.id.user_desc, UnitUtil.time(item.getCreatetime()));
        holder.setText(R.id.user_desc1,  UnitUtil.reward(item.getIntegral()));
        // Both title arguments are fixed to null here, whatever the item holds.
        holder.setTouxian(null,null);
        holder.setOnclickListener(v -> DetailUserActivity.startActivityQuick(getContext(),item.getUid()));
    }
}
