/*
 * Binds games into tiles that show the nested app's icon and name. Tapping a tile opens the game
 * with a null state.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseGame;
import com.evdanex.qiyou.util.DetailGameShunt;

/**
 * 游戏adapter
 *
 */
public class BaseGameAdapter extends QuicklyAdapter<BaseGame> {

    public BaseGameAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_game2;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseGame item) {
        // Every field is read through getApp(), so each item is expected to carry an app.
        holder.loadImg(R.id.game_head, item.getApp().getIcon());
        holder.setText(R.id.game_name, item.getApp().getName());
        holder.setOnclickListener(v -> DetailGameShunt.gotoGame(getContext(), item.getApp(), null));
    }
}
