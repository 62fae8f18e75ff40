/*
 * Shows reserved games, taking each name and icon from the BaseGame's nested app and fixing the
 * status to "已预约" (reserved). Tapping a row opens the game detail through DetailGameShunt with no
 * state, but only for a logged-in user; otherwise the login dialog is shown.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseGame;
import com.evdanex.qiyou.util.DetailGameShunt;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

public class OrderGameAdapter extends QuicklyAdapter<BaseGame> {

    public OrderGameAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseGame item) {
        holder.setText(R.id.game_name, item.getApp().getName());
        holder.setText(R.id.game_status, "已预约");
        holder.loadImg(R.id.game_head, item.getApp().getIcon());
        holder.setOnclickListener(view -> {

            // Login is checked at click time, so a login made after binding takes effect without a
            // rebind.
            if (UserMgr.getInstance().isLogin()) {
                DetailGameShunt.gotoGame(getContext(), item.getApp(), null);
            } else {
                DialogUtil.showGotoLoginActivity(getContext());
            }
        });

    }


    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_app_h;
    }
}
