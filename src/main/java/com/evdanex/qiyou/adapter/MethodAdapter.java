/*
 * Lists Method entries in item_recyc_method rows, showing the title and the creation time
 * formatted through UnitUtil.time. Tapping a row passes the whole Method object, not just an id,
 * to DetailMethodActivity.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.util.Log;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Method;
import com.evdanex.qiyou.ui.DetailMethodActivity;
import com.evdanex.qiyou.util.UnitUtil;

public class MethodAdapter extends QuicklyAdapter<Method> {

    public MethodAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Method item) {
        Log.e("TAG", "onBindData: " + item.getTitle());
        holder.setText(R.id.method_title,item.getTitle());
        holder.setText(R.id.method_time, UnitUtil.time(item.getCreatetime()));
        // The lambda captures this bind's item, so a recycled row always opens the Method it was
        // most recently bound to.
        holder.setOnclickListener(view -> {
            DetailMethodActivity.startActivityQuick(getContext(),item);
        });
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_method;
    }
}
