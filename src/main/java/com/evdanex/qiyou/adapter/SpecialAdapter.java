package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Special;
import com.evdanex.qiyou.ui.DetailSpecialActivity;

/**
 * Binds each Special to a row with picture and name. Tapping the row opens DetailSpecialActivity.
 */
public class SpecialAdapter extends QuicklyAdapter<Special> {
    public SpecialAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_res_spacial;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Special item) {
        //图片布局
        holder.loadImg(R.id.special_head,item.getPic());
        holder.setText(R.id.special_name,item.getName());

        holder.setOnclickListener(v -> {
            // The bound Special object itself is passed rather than its id, so the detail screen
            // gets the same data this row was built from.
            DetailSpecialActivity.startActivityQuick(getContext(),item);
        });
    }
}
