/*
 * Binds one reward record per row. The row shows the rewarding user's avatar, name, level image
 * from UnitUtil.lv, titles and a horizontal medal list, the rewarded integral after a plus sign,
 * and a name color that marks members. The record's nested user may be null, so every use of it is
 * checked. With no user the row shows an empty name, no medals and the non-member color, and the
 * avatar, level image and titles are left untouched.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Medal;
import com.evdanex.qiyou.entity.PointRewardRecord;
import com.evdanex.qiyou.ui.DetailUserActivity;
import com.evdanex.qiyou.util.UnitUtil;

import java.util.ArrayList;
import java.util.List;

public class RewardPointUserAdapter extends QuicklyAdapter<PointRewardRecord> {
    public RewardPointUserAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_user_reward_point;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, PointRewardRecord item) {
        // Every use of the nested user is guarded, since a record may arrive without one.
        if (item.getUser() != null) {
            holder.loadImg(R.id.user_head, item.getUser().getHead());
        }
        holder.setText(R.id.user_name, item.getUser() != null ? item.getUser().getName() : "");
        // The integral is joined to the plus sign as it stands, so 50 shows as "+50".
        holder.setText(R.id.user_desc1,  "+"+item.getIntegral());
        if (item.getUser() != null) {
            holder.setImg(R.id.user_desc, UnitUtil.lv(item.getUser().getGrade_id(),item.getUser().getIs_member()));
        }

        // Navigates with the record's own uid, not the nested user's, so the tap still works when
        // getUser() is null.
        holder.setOnclickListener(v -> DetailUserActivity.startActivityQuick(getContext(),item.getUid()));
        // An empty list stands in for a missing user, so the medal adapter always receives a
        // non-null list.
        List<Medal> medals = item.getUser() != null ? item.getUser().getMedals() : new ArrayList<>();
        UserMedalAdapter collectAdapter = new UserMedalAdapter(getContext());
        RecyclerView recyclerMedal = holder.itemView.findViewById(R.id.rc_medal);
        recyclerMedal.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerMedal.setAdapter(collectAdapter);
        collectAdapter.initData(medals);
        if (item.getUser() != null) {
            holder.setTouxian(item.getUser().getTouxian(),item.getUser().getTouxian2());
        }

        // members get a highlighted name color
        TextView name = holder.findViewById(R.id.user_name);
        // Only the exact string "1" counts as a member, and TextUtils.equals handles a null flag
        // without throwing; both branches set a color, so a recycled row never keeps the previous
        // color.
        if (item.getUser() != null && TextUtils.equals(item.getUser().getIs_member(), "1")) {
            name.setTextColor(getContext().getResources().getColor(R.color.text_vip_color));
        }else {
            name.setTextColor(getContext().getResources().getColor(R.color.text_color3));
        }

    }
}
