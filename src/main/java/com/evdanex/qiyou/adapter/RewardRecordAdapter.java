/*
 * Shows a compact reward record with the integral amount and, when the record has a nested user,
 * that user's avatar.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.PointRewardRecord;

public class RewardRecordAdapter extends QuicklyAdapter<PointRewardRecord> {
    public RewardRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_reward_record;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, PointRewardRecord item) {
        // With no nested user the avatar is not set at all, so the image view keeps what it had.
        if (item.getUser() != null) {
            holder.loadImg(R.id.user_head, item.getUser().getHead());
        }
        holder.setText(R.id.user_integral,item.getIntegral());
    }
}
