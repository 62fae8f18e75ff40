/*
 * Binds sheet choices into rows with an image, a title, a description and a formatted like count,
 * all read from the nested sheet. A tap branches on the choice's type: "0" opens the game list
 * detail for the sheet id, and any other value, null included, opens the special detail for the
 * topic.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.SheetChoice;
import com.evdanex.qiyou.ui.DetailGameListActivity;
import com.evdanex.qiyou.ui.DetailSpecialActivity;
import com.evdanex.qiyou.util.UnitUtil;

public class ChooiceSheetAdapter extends QuicklyAdapter<SheetChoice> {

    public ChooiceSheetAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int i, SheetChoice sheet) {
        holder.loadImg(R.id.sheet_head, sheet.getPic());
        // getSheet() must return non-null, because the title, description and like count are all
        // read through it.
        holder.setText(R.id.sheet_name, sheet.getSheet().getTitle());
        holder.setText(R.id.sheet_desc, sheet.getSheet().getDesc());
        holder.setText(R.id.game_good_count, UnitUtil.zan(sheet.getSheet().getZan_count()));
        holder.setOnclickListener(v -> {
            if ("0".equals(sheet.getType())) {
                DetailGameListActivity.startActivityQuick(getContext(), sheet.getSheet().getId());
            } else {
                DetailSpecialActivity.startActivityQuick(getContext(), sheet.getTopic());
            }
        });
    }

    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_sheet1;
    }

}
