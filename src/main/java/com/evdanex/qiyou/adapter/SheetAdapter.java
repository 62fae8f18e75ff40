package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseSheet;

/**
 * Fills one row per BaseSheet with its picture, title and description, plus a fixed action label.
 * No click listener is set here.
 */
public class SheetAdapter extends QuicklyAdapter<BaseSheet> {
    public SheetAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_sheet;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseSheet item) {
        holder.loadImg(R.id.sheet_head, item.getPic());
        holder.setText(R.id.sheet_name, item.getTitle());
        holder.setText(R.id.sheet_desc, item.getDesc());
        // This label is a constant string and does not come from any field of the item.
        holder.setText(R.id.sheet_status, "查看");
    }
}
