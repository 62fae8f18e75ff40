/*
 * Binds decoration items with their picture, name and price. A tap opens the decoration detail for
 * a logged-in user, and otherwise shows the login prompt.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Decorate;
import com.evdanex.qiyou.ui.DetailDecorationActivity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

public class DecorationAdapter extends QuicklyAdapter<Decorate> {

    public DecorationAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int viewType) {
        return R.layout.item_recyc_decoration;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Decorate decorate) {
        holder.loadImg(R.id.decorate_head, decorate.getPic());
        holder.setText(R.id.decorate_name, decorate.getName());
        String integral = decorate.getIntegral();
        // A price of "0" or an empty string shows as free in the highlight colour. A null integral
        // shows as free too.
        if (TextUtils.equals("0",integral)||TextUtils.isEmpty(integral)) {
            holder.setText(R.id.integral, "免费", getContext().getResources().getColor(R.color.text_select));
        } else {
            // A non-free price gets the points suffix, so "200" shows as "200积分" in the default
            // colour.
            holder.setText(R.id.integral, decorate.getIntegral() + "积分");
        }
        // The login is checked at tap time, not at bind time.
        holder.setOnclickListener(P->{
            if (UserMgr.getInstance().isLogin()){
                DetailDecorationActivity.startActivityQuick(getContext(),decorate);
            }else {
                DialogUtil.showGotoLoginActivity(getContext());
            }
        });
    }


}
