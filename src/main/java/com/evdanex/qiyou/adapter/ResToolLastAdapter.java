/*
 * Binds an app card with its name, introduction, size through UnitUtil.zao, icon and a larger
 * picture, and sets one click on the whole row.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.util.DetailGameShunt;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UnitUtil;

public class ResToolLastAdapter extends QuicklyAdapter<BaseApp> {
    public ResToolLastAdapter(Context context) {
        super(context);
    }


    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_restool_last;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseApp item) {
        holder.setText(R.id.game_name,item.getName());
        holder.setText(R.id.game_desc,item.getIntroduction());
        holder.setText(R.id.game_size,UnitUtil.zao(item.getSize()));
        holder.loadImg(R.id.game_head,item.getIcon());
        holder.loadImg(R.id.game_pic,item.getPic());

        // Unlike the other app rows, this single row click passes the PhoneUtil state rather than
        // null, worked out at tap time from the app's package and version.
        holder.setOnclickListener(v -> DetailGameShunt.gotoGame(getContext(),item,PhoneUtil.getState(getContext(),item.getPackageX(),item.getVersion())));
    }
}
