/*
 * Displays each string of the data set as the text of one row's up_tip view, with no click
 * handling.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;

public class UpTipAdapter extends QuicklyAdapter<String> {

    public UpTipAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, String data) {
        holder.setText(R.id.up_tip, data);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_up_tip;
    }
}
