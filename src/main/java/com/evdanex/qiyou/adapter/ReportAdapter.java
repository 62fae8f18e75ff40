/*
 * Lists report entries by writing each Report's name into a single text view, with no click
 * handler set here.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Report;

public class ReportAdapter extends QuicklyAdapter<Report> {

    public ReportAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_report;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Report item) {
        holder.setText(R.id.report_name, item.getName());
    }
}
