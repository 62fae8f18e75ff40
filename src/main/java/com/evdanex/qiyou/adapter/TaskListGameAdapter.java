/*
 * Shows download tasks as game rows with icon, name and points reward, and opens the task's game
 * through DetailGameShunt on tap.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.DownTask;
import com.evdanex.qiyou.util.DetailGameShunt;

public class TaskListGameAdapter extends QuicklyAdapter<DownTask> {

    public TaskListGameAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, DownTask data) {
        // Icon and name are set only when the task carries an app, but the click handler and
        // points text are bound either way, so a tap passes getApp() as it is.
        if (data.getApp() != null) {
            holder.loadImg(R.id.game_head, data.getApp().getIcon());
            holder.setText(R.id.game_name, data.getApp().getName());
        }
        holder.setOnclickListener(v -> DetailGameShunt.gotoGame(getContext(), data.getApp(), null));
        holder.setText(R.id.game_desc, "+"+data.getIntegral()+"积分");
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_game_tasklist;
    }
}
