/*
 * Shows each app as an icon and a name in a fixed row layout. Binding attaches no click handler,
 * so any tap behavior has to be added outside this adapter.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;

public class ChoiceResGameAdapter extends QuicklyAdapter<BaseApp> {

    public ChoiceResGameAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int i, BaseApp baseApp) {
        holder.loadImg(R.id.game_head, baseApp.getIcon());
        holder.setText(R.id.game_name, baseApp.getName());

    }

    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_addsheet_game;
    }

}
