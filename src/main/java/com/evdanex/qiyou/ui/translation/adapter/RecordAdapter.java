/*
 * Binds a list of TranslateRecord items to rows of item_recyc_trans_record, showing the raw text
 * and a time string formatted by UnitUtil.time.
 */
package com.evdanex.qiyou.ui.translation.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.room.entity.TranslateRecord;
import com.evdanex.qiyou.util.UnitUtil;

public class RecordAdapter extends QuicklyAdapter<TranslateRecord> {

    public RecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, TranslateRecord item) {
        holder.setText(R.id.tv_content, item.getRaw());
        // Integer division by 1000 drops the last three digits before formatting, e.g. a time of
        // 123456 becomes "123".
        holder.setText(R.id.tv_time, UnitUtil.time(String.valueOf(item.getTime() / 1000)));
    }

    @Override
    protected int onItemResId(int viewType) {
        return R.layout.item_recyc_trans_record;
    }
}
