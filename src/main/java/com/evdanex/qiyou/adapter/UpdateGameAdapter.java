/*
 * Lists apps that have an update, showing icon, name, size, the installed version and the new
 * version, and sends taps to DetailGameShunt with the "更新" label.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.view.View;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.util.DetailGameShunt;
import com.evdanex.qiyou.util.UnitUtil;

public class UpdateGameAdapter extends QuicklyAdapter<BaseApp> {

    public UpdateGameAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder baseHolder, int i, BaseApp baseApp) {
        baseHolder.loadImg(R.id.game_head, baseApp.getIcon());
        baseHolder.setText(R.id.game_name, baseApp.getName());
        // The size text is whatever UnitUtil.zao returns for the raw size.
        baseHolder.setText(R.id.game_size, UnitUtil.zao(baseApp.getSize()));
        // game_desc holds the old version and game_size1 the new one, so the row reads old version
        // next to new version.
        baseHolder.setText(R.id.game_desc, baseApp.getOld_version());
        baseHolder.setText(R.id.game_size1, baseApp.getVersion());
        // Both views are set visible on every bind, so a recycled row always shows them.
        baseHolder.findViewById(R.id.game_size1).setVisibility(View.VISIBLE);
        baseHolder.findViewById(R.id.game_size_tip).setVisibility(View.VISIBLE);
        baseHolder.setText(R.id.game_status, "更新");
        baseHolder.setOnclickListener(v -> DetailGameShunt.gotoGame(getContext(), baseApp, "更新"));
    }

    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_myapp_up_nati;
    }
}
