/*
 * Binds User entries into item_recyc_user1 rows: avatar, name, a grade image from UnitUtil.lv
 * built from grade_id and is_member, a follow-state label, and a horizontal list of medals.
 * Tapping the view with id user opens DetailUserActivity for that user's uid.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Medal;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.ui.DetailUserActivity;
import com.evdanex.qiyou.util.UnitUtil;

import java.util.List;

public class FollowAndFansAdapter extends QuicklyAdapter<User> {

    public FollowAndFansAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int i, User bean) {
        holder.loadImg(R.id.user_head, bean.getHead());
        holder.setText(R.id.user_name, bean.getName());
        holder.loadImg(R.id.user_desc, UnitUtil.lv(bean.getGrade_id(), bean.getIs_member()));
        // is_attention 0 shows the follow prompt and clears the view's selected state. Any other
        // value shows the followed text and sets selected to true.
        if (bean.getIs_attention() == 0) {
            holder.setText(R.id.user_status, "+关注");
            holder.findViewById(R.id.user_status).setSelected(false);
        } else {
            holder.setText(R.id.user_status, "已关注");
            holder.findViewById(R.id.user_status).setSelected(true);
        }

        holder.loadImg(R.id.user_desc, UnitUtil.lv(bean.getGrade_id(), bean.getIs_member()));
        RecyclerView medal = holder.itemView.findViewById(R.id.rc_medal);
        List<Medal> medals = bean.getMedals();
        // A new UserMedalAdapter and layout manager are created on every bind. The medal list is
        // passed as is, with no limit on its length.
        UserMedalAdapter recoverAdapter = new UserMedalAdapter(getContext());
        medal.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        medal.setAdapter(recoverAdapter);
        recoverAdapter.initData(medals);
        // The handler captures bean, so the tap opens the uid of the user bound to this row at the
        // time it was bound.
        holder.setOnclickListener(R.id.user, view -> {
            DetailUserActivity.startActivityQuick(getContext(), bean.getUid());
        });
    }

    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_user1;
    }
}
