/*
 * Binds a ranked list of users, where each row's rank comes from its adapter position. Rows 0, 1
 * and 2 get a top-three image drawn above the rank text, and later rows show the number position +
 * 1. Each row also shows the avatar, level icon, name coloured by membership and titles, plus a
 * horizontal medal strip with its own adapter. Tapping the row opens that user's profile.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Medal;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.ui.DetailUserActivity;
import com.evdanex.qiyou.util.UnitUtil;

import java.util.List;

public class DarenAdapter extends QuicklyAdapter<User> {
    /**
     * Cached from the constructor's context to load the rank images.
     */
    private final Resources resources;

    public DarenAdapter(Context context) {
        super(context);
        resources = context.getResources();
    }

    @Override
    protected int onItemResId(int viewType) {
        return R.layout.item_recyc_user_bill;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, User data) {
        // Forced visible on every bind, since the shared layout may hide it elsewhere.
        holder.findViewById(R.id.line1).setVisibility(View.VISIBLE);
        holder.loadImg(R.id.user_head, data.getHead());
        holder.setImg(R.id.user_level, UnitUtil.lv(data.getGrade_id(), data.getIs_member()));
        holder.setText(R.id.user_name, data.getName());
        TextView name = (TextView) holder.findViewById(R.id.user_name);

        // Only "1" gives the VIP colour. Any other value, including null, gives text_color3.
        if (TextUtils.equals(data.getIs_member(),"1")) {
            name.setTextColor(getContext().getResources().getColor(R.color.text_vip_color));
        } else {
            name.setTextColor(getContext().getResources().getColor(R.color.text_color3));
        }
        holder.setOnclickListener(v -> {
            DetailUserActivity.startActivityQuick(getContext(), data.getUid());
        });
        holder.setTouxian(data.getTouxian(),data.getTouxian2());
        RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.rc_medal);
        List<Medal> medals = data.getMedals();
        // A new medal adapter and layout manager are made per bind, and medals are loaded without
        // a null check.
        UserMedalAdapter userMedalAdapter = new UserMedalAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(userMedalAdapter);
        userMedalAdapter.initData(medals);

        TextView user_bill = (TextView) holder.itemView.findViewById(R.id.user_bill);
        // The text and drawables are cleared first so a recycled row from the top three does not
        // keep its image or old number.
        user_bill.setText("");
        user_bill.setCompoundDrawables(null, null, null, null);
        switch (position) {
            case 0:
                Drawable one = resources.getDrawable(R.mipmap.top_one);
                // setCompoundDrawables draws using the drawable's own bounds. Without setBounds
                // the image would have zero size and not appear.
                one.setBounds(0, 0, one.getMinimumWidth(), one.getMinimumHeight());
                user_bill.setCompoundDrawables(null, one, null, null);
                break;
            case 1:
                Drawable two = resources.getDrawable(R.mipmap.top_tow);
                two.setBounds(0, 0, two.getMinimumWidth(), two.getMinimumHeight());
                user_bill.setCompoundDrawables(null, two, null, null);
                break;
            case 2:
                Drawable three = resources.getDrawable(R.mipmap.top_three);
                three.setBounds(0, 0, three.getMinimumWidth(), three.getMinimumHeight());
                user_bill.setCompoundDrawables(null, three, null, null);
                break;
            default:
                // Past the top three the rank is shown as a number, so position 3 displays "4".
                user_bill.setText(String.valueOf(position + 1));
                break;
        }
    }


}
