/*
 * Binds Shaky entries into rows showing picture, name, start and end time, and a status label
 * computed from the end time. Tapping a row opens its URL in a browser or opens
 * DetailPointActivity, depending on the posts id.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Shaky;
import com.evdanex.qiyou.ui.DetailPointActivity;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UnitUtil;

public class ShakyAdapter extends QuicklyAdapter<Shaky> {

    public ShakyAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_shaky;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Shaky item) {
        holder.loadImg(R.id.shaky_head, item.getPic());
        holder.setText(R.id.shaky_name, item.getName());
        holder.setText(R.id.shaky_end_time, UnitUtil.timeStamp2Date(item.getEndtime()));
        holder.setText(R.id.shaky_time, UnitUtil.timeStamp2Date(item.getStarttime()));
        // The status view is hidden first so that a recycled row that showed a status earlier does
        // not keep it when this item has no end time.
        holder.findViewById(R.id.status).setVisibility(View.GONE);
        if (item.getEndtime()!=null){
            holder.findViewById(R.id.status).setVisibility(View.VISIBLE);
            // The end time is a string holding seconds. The current time in milliseconds is
            // divided by 1000 to compare with it. For example, an end time of 100 against a clock
            // of 150000 ms (150 s) takes the first branch.
            long time   =   Integer.parseInt(item.getEndtime());
            if (System.currentTimeMillis()/1000>   time   ){
                // 已结束
                holder.setText(R.id.status,"已结束");
            }else   {
                // 进行中
                holder.setText(R.id.status,"进行中");
            }
        }
        String postId = item.getPosts_id();
        // Only a posts id of exactly "0" opens the item's URL in the browser. Any other value,
        // null included, opens the post detail with that id and a null second argument.
        if (TextUtils.equals(postId, "0")) {
            String url = item.getUrl();
            holder.setOnclickListener(v -> {
                PhoneUtil.openBrowser(getContext(),url);
            });
        } else {
            holder.setOnclickListener(v ->
                    DetailPointActivity.startActivityQuick(getContext(), postId,null,item.getShow_type()));
        }
    }
}
