/*
 * Fixed two-entry menu for composing an announcement: the constructor loads two placeholder items,
 * and the position alone decides each entry's icon, label and action.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.util.PicSelectUtil;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class PointMenuGongGaoAdapter extends QuicklyAdapter<NULL> {
    public PointMenuGongGaoAdapter(Context context) {
        super(context);
        // The NULL items carry no data; they only set the entry count to two.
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
        // Entry 0, labeled "Link", opens the link dialog.
        if(position==0){
            holder.setImg(R.id.menu_img,R.mipmap.menu_link);
            holder.setText(R.id.menu_title,"链接");
            holder.setOnclickListener(v -> DialogUtil.showMenuLink(getContext()));
        }
        // Entry 1, labeled "Picture", opens the picture picker; the context must be a
        // FragmentActivity or the cast throws ClassCastException on click.
        if(position==1){
            holder.setImg(R.id.menu_img,R.mipmap.menu_photo);
            holder.setText(R.id.menu_title,"图片");
            holder.setOnclickListener(v -> PicSelectUtil.selectPicComment(((FragmentActivity)getContext())));
        }
    }
}
