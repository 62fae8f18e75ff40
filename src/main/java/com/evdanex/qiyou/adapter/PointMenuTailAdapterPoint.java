/*
 * Fixed three-entry menu of tail, picture and friends entries: the constructor loads three
 * placeholder items, and the position alone decides each entry's icon, label and action.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.ui.AttentionUserActivity;
import com.evdanex.qiyou.ui.TailActivity;
import com.evdanex.qiyou.util.PicSelectUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PointMenuTailAdapterPoint extends QuicklyAdapter<NULL> {
    public PointMenuTailAdapterPoint(Context context) {
        super(context);
        List<NULL> list = new ArrayList<>();
        // Three items give three rows; positions 0 to 2 each match one branch below.
        for (int i = 0; i < 3; i++) {
            list.add(new NULL());
        }
        initData(list);
    }

    @Override
    protected int onItemResId(int viewType) {
        return R.layout.item_recyc_point_menu;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, NULL bean) {
        if(position==0){
            holder.setImg(R.id.menu_img,R.mipmap.menu_tail);
            holder.setText(R.id.menu_title,"尾巴");
            holder.setOnclickListener(v -> {
                // The tail screen opens only when the user is a member at click time; otherwise a
                // "Members-only feature!" toast is shown.
                if (UserMgr.getInstance().isMember()){
                    getContext().startActivity(new Intent(getContext(), TailActivity.class));
                }else {
                    ToastUtil.show("会员专属功能！");
                }
            });
        }
        if(position==1){
            holder.setImg(R.id.menu_img,R.mipmap.menu_photo);
            holder.setText(R.id.menu_title,"图片");
            // Opens the picture picker; the context must be a FragmentActivity or the cast throws
            // ClassCastException on click.
            holder.setOnclickListener(v -> PicSelectUtil.selectPicComment(((FragmentActivity) getContext())));
        }
        // Entry 2, labeled "Friends", opens the list of followed users.
        if(position==2){
            holder.setImg(R.id.menu_img,R.mipmap.menu_aite);
            holder.setText(R.id.menu_title,"好友");
            holder.setOnclickListener(v -> getContext().startActivity(new Intent(getContext(), AttentionUserActivity.class)));
        }
    }
}
