/*
 * Binds a compact app tile with only the icon and name; a tap anywhere opens the app through
 * DetailGameShunt.gotoGame with a null state, unlike the app rows that also pass PhoneUtil's state
 * from a status label.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.util.DetailGameShunt;

public class ResToolAppAdapter extends QuicklyAdapter<BaseApp> {
    public ResToolAppAdapter(Context context) {
        super(context);
    }


    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_game2;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseApp item) {
        holder.loadImg(R.id.game_head, item.getIcon());
        holder.setText(R.id.game_name, item.getName());
        holder.setOnclickListener(v -> DetailGameShunt.gotoGame(getContext(), item, null));
    }
}
