/*
 * Shows recommended decorations with picture, name and price, and on tap opens
 * DetailDecorationActivity for a logged-in user or the login prompt otherwise.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Decorate;
import com.evdanex.qiyou.ui.DetailDecorationActivity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

public class YouLikeAdapter extends QuicklyAdapter<Decorate> {

    public YouLikeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Decorate data) {
        holder.loadImg(R.id.decorate_head, data.getPic());
        holder.setText(R.id.decorate_name, data.getName());
        // This first price text is always overwritten by one of the two branches below.
        holder.setText(R.id.integral, data.getIntegral());
        String integral = data.getIntegral();
        // "0", an empty price and an absent (null) price all show as "免费" in the highlight
        // colour.
        if (integral == null || "0".equals(integral) || integral.length() == 0) {
            holder.setText(R.id.integral, "免费", getContext().getResources().getColor(R.color.text_select));
        } else {
            // A non-empty, non-zero price such as "50" shows as "50积分".
            holder.setText(R.id.integral, data.getIntegral() + "积分");
        }
        holder.setOnclickListener(v -> {
            // Login is checked at tap time, so logging in after the list is shown takes effect
            // without rebinding the row.
            if (UserMgr.getInstance().isLogin()) {
                DetailDecorationActivity.startActivityQuick(getContext(), data);
            } else {
                DialogUtil.showGotoLoginActivity(getContext());
            }
        });
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_youlike;
    }
}
