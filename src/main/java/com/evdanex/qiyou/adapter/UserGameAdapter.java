/*
 * Shows a user's games as icon-only tiles; tapping a tile opens that game through DetailGameShunt
 * with no extra label.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.util.DetailGameShunt;

public class UserGameAdapter extends QuicklyAdapter<BaseApp> {

    public UserGameAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder baseHolder, int i, BaseApp data) {
        baseHolder.loadImg(R.id.game_head, data.getIcon());
        // The listener is set on the whole row rather than a single child view.
        baseHolder.setOnclickListener(v -> DetailGameShunt.gotoGame(getContext(), data, null));
    }

    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_user_game;
    }

}
