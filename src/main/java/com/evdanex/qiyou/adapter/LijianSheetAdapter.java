/*
 * Binds LijianSheet items into item_recyc_sheet3 rows, loading the sheet cover and author avatar
 * and setting title, author name, like count and description. Tapping a row opens
 * DetailGameListActivity with the sheet's id.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Events.LijianSheet;
import com.evdanex.qiyou.ui.DetailGameListActivity;
import com.evdanex.qiyou.util.dialog.ToastUtil;

public class LijianSheetAdapter extends QuicklyAdapter<LijianSheet> {

    public LijianSheetAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, LijianSheet item) {
        holder.loadImg(R.id.sheet_head,item.getPic());
        holder.setText(R.id.sheet_name,item.getTitle());
        holder.loadImg(R.id.user_head,item.getHead());
        holder.setText(R.id.user_name,item.getName());
        holder.setText(R.id.zan_count,item.getZan_count());
        holder.setText(R.id.sheet_desc,item.getDesc());
        // An id that is null or "" never reaches the detail screen, because TextUtils.isEmpty
        // catches both cases and only a "数据出错" (data error) toast is shown instead.
        holder.setOnclickListener(view -> {
            if (TextUtils.isEmpty(item.getId())){
                ToastUtil.show("数据出错");
            }else{
                DetailGameListActivity.startActivityQuick(getContext(),item.getId());}
        });
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_sheet3;
    }
}
