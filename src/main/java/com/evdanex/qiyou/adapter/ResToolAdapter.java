/*
 * Binds an app row with its icon and name, its size and version through UnitUtil.zao and
 * UnitUtil.v, and a status label that PhoneUtil.getState works out from the package and version.
 * Taps on the status label go to DetailGameShunt.gotoGame with that state, and taps elsewhere in
 * the row pass null.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.util.DetailGameShunt;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UnitUtil;

public class ResToolAdapter extends QuicklyAdapter<BaseApp> {
    public ResToolAdapter(Context context) {
        super(context);
    }


    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_app_res;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, BaseApp item) {

        holder.loadImg(R.id.game_head, item.getIcon());
        holder.setText(R.id.game_name, item.getName());
        holder.setText(R.id.game_desc, UnitUtil.zao(item.getSize()));
        holder.setText(R.id.game_desc1, UnitUtil.v(item.getVersion()));
        PhoneUtil.isUpdate(getContext(),item.getPackageX(),item.getVersion());
        holder.setText(R.id.game_status,  PhoneUtil.getState(getContext(),item.getPackageX(),item.getVersion()));
        // The state is worked out again at tap time rather than captured at bind time, so an
        // install or update that finished after binding is seen.
        holder.setOnclickListener(R.id.game_status, v -> DetailGameShunt.gotoGame(getContext(),item,PhoneUtil.getState(getContext(),item.getPackageX(),item.getVersion())));
        // The row click passes null instead of a state; the listener set on the status view just
        // above handles taps on that view itself.
        holder.setOnclickListener(v -> DetailGameShunt.gotoGame(getContext(),item,null));
    }
}
