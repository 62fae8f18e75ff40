/*
 * Shows download tasks as game rows with icon, name, size text, a points reward and an install
 * state label. Taps on the row or the status button go to the game flow.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.DownTask;
import com.evdanex.qiyou.util.DetailGameShunt;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UnitUtil;

public class AllTaskGameAdapter extends QuicklyAdapter<DownTask> {
    public AllTaskGameAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_all_task_game;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, DownTask item) {
        // These lines read getApp(), so they run only when the task has an app; the "下载"
        // fallback below still applies otherwise.
        if (item.getApp() != null) {
            holder.loadImg(R.id.game_head, item.getApp().getIcon());
            holder.setText(R.id.game_name, item.getApp().getName());
            holder.setText(R.id.game_desc, UnitUtil.zao(item.getApp().getSize()));
        }
        // The reward label is built from the task's integral, so 20 becomes "+20积分". It is set
        // whether or not the task has an app.
        holder.setText(R.id.game_label, "+" + item.getIntegral() + "积分");

        if (item.getApp() != null) {
            PhoneUtil.isUpdate(getContext(), item.getApp().getPackageX(), item.getApp().getVersion());
            String state = PhoneUtil.getState(getContext(), item.getApp().getPackageX(), item.getApp().getVersion());
            holder.setText(R.id.game_status, state);
        } else {
            holder.setText(R.id.game_status, "下载");
        }
        holder.setOnclickListener(R.id.game_status, v -> {
            // The state is read again at tap time rather than reused from bind, so it reflects
            // installs or updates made since the row was drawn.
            String state = PhoneUtil.getState(getContext(), item.getApp().getPackageX(), item.getApp().getVersion());
            DetailGameShunt.gotoGame(getContext(), item.getApp(), state);
        });

        // Tapping the row itself opens the game with a null state, unlike the status button, which
        // passes the current state.
        holder.setOnclickListener(R.id.game, v -> DetailGameShunt.gotoGame(getContext(), item.getApp(), null));
    }
}
