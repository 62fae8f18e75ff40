/*
 * Binds medals with picture and name. The label reads "不可兑换" (not redeemable) when is_convert is
 * "0", and otherwise the contribution value with a "贡献" suffix. Tapping a row opens the medal's
 * detail screen.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Medal;
import com.evdanex.qiyou.ui.DetailDevoteActivity;

public class DevoteAdapter extends QuicklyAdapter<Medal> {
    public DevoteAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int viewType) {
        return R.layout.item_recyc_devote;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Medal medal) {
        holder.loadImg(R.id.devote_head, medal.getPic());
        holder.setText(R.id.devote_name, medal.getName());
        // Only "0" marks a medal as not redeemable. Null or any other value shows the
        // contribution, so "50" becomes "50贡献".
        if ("0".equals(medal.getIs_convert())){
            holder.setText(R.id.devote_convert,"不可兑换");
        }else {
            holder.setText(R.id.devote_convert,medal.getContribution()+"贡献");
        }
        holder.setOnclickListener(P->{
            DetailDevoteActivity.startActivityQuick(getContext(), medal);
        });
    }


}
