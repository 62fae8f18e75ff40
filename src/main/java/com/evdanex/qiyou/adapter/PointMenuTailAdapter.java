/*
 * Fixed two-entry menu of a tail entry and a picture entry: the constructor loads two placeholder
 * items, and the position alone decides each entry's icon, label and action.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.ui.TailActivity;
import com.evdanex.qiyou.util.PicSelectUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PointMenuTailAdapter extends QuicklyAdapter<NULL> {
    public PointMenuTailAdapter(Context context) {
        super(context);
        List<NULL> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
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
        // Entry 0, labeled "Tail", opens TailActivity only for members; everyone else gets a
        // "Members-only feature!" toast instead.
        if(position==0){
            holder.setImg(R.id.menu_img,R.mipmap.menu_tail);
            holder.setText(R.id.menu_title,"尾巴");
            holder.setOnclickListener(v -> {
                // Membership is checked when the entry is clicked, not when it is bound, so a
                // change in membership applies without a rebind.
                if (UserMgr.getInstance().isMember()){
                    getContext().startActivity(new Intent(getContext(), TailActivity.class));
                }else {
                    ToastUtil.show("会员专属功能！");
                }
            });
        }
        // Entry 1 opens the picture picker, which needs the context to be a FragmentActivity or
        // the cast throws.
        if(position==1){
            holder.setImg(R.id.menu_img,R.mipmap.menu_photo);
            holder.setText(R.id.menu_title,"图片");
            holder.setOnclickListener(v -> PicSelectUtil.selectPicComment(((FragmentActivity) getContext())));
        }
    }
}
