/*
 * Binds like LabelAdapter but with item_recyc_write_label: each Label's name goes into the row's
 * root view, which must be a TextView for the cast in onBindData to work.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Label;

public class LabelWriteAdapter extends QuicklyAdapter<Label> {

    public LabelWriteAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_write_label;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Label data) {
        TextView itemView = (TextView) holder.itemView;
        itemView.setText(data.getName());
    }
}
