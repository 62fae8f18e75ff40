/*
 * Shows games shared by a user, each with icon, name, score suffixed with "分" and a comment count
 * formatted by UnitUtil.pin, and opens the game through DetailGameShunt on tap.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.UserShare;
import com.evdanex.qiyou.util.DetailGameShunt;
import com.evdanex.qiyou.util.UnitUtil;

public class UserShareAdapter extends QuicklyAdapter<UserShare> {

    public UserShareAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, UserShare data) {
        // Each share must carry an app, since getApp() is read here and in the click handler.
        holder.setText(R.id.game_name, data.getApp().getName());
        holder.loadImg(R.id.game_head, data.getApp().getIcon());
        holder.setText(R.id.game_score, data.getApp().getScore() + "分");
        holder.setText(R.id.game_desc, UnitUtil.pin(data.getApp().getComment_count()));
        holder.setOnclickListener(v -> {
            DetailGameShunt.gotoGame(getContext(), data.getApp(), null);
        });
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_home_usershear_game;
    }


}
