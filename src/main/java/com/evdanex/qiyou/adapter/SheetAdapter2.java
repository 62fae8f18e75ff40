package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseSheet;
import com.evdanex.qiyou.ui.DetailGameHeJiActivity;
import com.evdanex.qiyou.ui.DetailGameListActivity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

/**
 * Renders BaseSheet rows with picture and title, and routes taps by owner. A sheet whose uid
 * matches the current user's uid opens DetailGameHeJiActivity, and any other sheet opens
 * DetailGameListActivity. On both paths, a tap with no logged-in user shows the go-to-login dialog
 * instead.
 */
public class SheetAdapter2 extends QuicklyAdapter<BaseSheet> {
    public SheetAdapter2(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_sheet2;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseSheet item) {
        holder.loadImg(R.id.sheet_head, item.getPic());
        holder.setText(R.id.sheet_name, item.getTitle());

        String uid = item.getUid();
        // The item listener is installed at bind time, so the first tap opens the screen.
        // A null uid on the item throws here.
        if (uid.equals(UserMgr.getInstance().getUid())) {
            holder.itemView.setOnClickListener(v1 -> {
                // Login is checked when the row is tapped, not at bind time. A user who logs in
                // after the list appears can therefore open a sheet without the list being
                // rebound.
                if (UserMgr.getInstance().isLogin()) {
                    DetailGameHeJiActivity.startActivityQuick(getContext(), item.getId());
                } else {
                    DialogUtil.showGotoLoginActivity(getContext());
                }
            });

        }else{
            holder.itemView.setOnClickListener(v1 -> {
                if (UserMgr.getInstance().isLogin()) {
                    DetailGameListActivity.startActivityQuick(getContext(), item.getId());
                } else {
                    DialogUtil.showGotoLoginActivity(getContext());
                }
            });

        }
    }
}
