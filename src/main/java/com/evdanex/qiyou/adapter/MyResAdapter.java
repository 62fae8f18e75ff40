/*
 * Shows MyRes entries in item_recyc_app_myres rows: name, a size from UnitUtil.zao, a version from
 * UnitUtil.v, the recommendation reason and the icon. The status button reads "删除" (delete) for
 * every status value.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.MyRes;
import com.evdanex.qiyou.util.UnitUtil;

public class MyResAdapter extends QuicklyAdapter<MyRes> {

    public MyResAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, MyRes item) {
        holder.setText(R.id.game_name,item.getName());
        holder.setText(R.id.game_desc,UnitUtil.zao(item.getSize()));
        holder.setText(R.id.game_desc2,UnitUtil.v(item.getVersion()));
        holder.setText(R.id.game_desc3,item.getRec_reason());
        holder.loadImg(R.id.game_head, item.getIcon());
        holder.setText(R.id.game_status, "删除");
        switch (item.getStatus()) {
            case "0":
                holder.setText(R.id.game_status, "删除");
                break;
            case "1":
                holder.setText(R.id.game_status, "删除");

                break;
            case "2":
                holder.setText(R.id.game_status, "删除");
                break;
            default:
                break;
        }
        // Status "2" relabels the first description as "拒绝理由: " (rejection reason) and replaces
        // the recommendation reason with the check reason. getStatus() must not be null, because
        // both the switch and equals would throw.
        if(item.getStatus().equals("2")){
            holder.setText(R.id.game_desc1,"拒绝理由: ");
            holder.setText(R.id.game_desc3,item.getCheck_reason());
        }
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_app_myres;
    }
}
