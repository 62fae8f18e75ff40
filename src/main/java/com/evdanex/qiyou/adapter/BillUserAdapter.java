/*
 * Binds a ranked list of users with avatar, name, signature, titles, a follow-state label and a
 * rank badge. A row tap opens the user's detail screen, and the name color marks members.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.ui.DetailUserActivity;

/**
 * 用户排行
 *
 */
public class BillUserAdapter extends QuicklyAdapter<User> {
    /**
     * Loads the rank drawables, taken from the context given at construction.
     */
    private final Resources resources;

    public BillUserAdapter(Context context) {
        super(context);
        resources = context.getResources();
    }

    @Override
    protected int onItemResId(int type) {
        return R.layout.item_recyc_bill_user;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, User user) {
        holder.loadImg(R.id.user_head, user.getHead());
        holder.setText(R.id.user_name, user.getName());
        holder.setText(R.id.user_sign, user.getSign());
        holder.setTouxian(user.getTouxian(), user.getTouxian2());
        holder.setOnclickListener(v -> DetailUserActivity.startActivityQuick(getContext(), user.getUid()));
        TextView userName = (TextView) holder.findViewById(R.id.user_name);
        // Only the exact string "1" counts as a member; null or any other value gets the normal
        // color.
        if (TextUtils.equals(user.getIs_member(), "1")) {
            userName.setTextColor(getContext().getResources().getColor(R.color.text_vip_color));
        } else {
            userName.setTextColor(getContext().getResources().getColor(R.color.text_color3));
        }

        TextView userStatus = holder.itemView.findViewById(R.id.user_status);
        // An is_attention of 0 shows the follow prompt unselected. Any other value shows the
        // followed label with the view selected.
        if (user.getIs_attention() == 0) {
            userStatus.setText("+关注");
            userStatus.setSelected(false);
        } else {
            userStatus.setText("已关注");
            userStatus.setSelected(true);
        }

        TextView userBill = holder.itemView.findViewById(R.id.user_bill);
        // Clears leftovers from a recycled row before the rank is applied.
        userBill.setText(null);
        userBill.setCompoundDrawables(null, null, null, null);
        switch (position) {
            case 0:
                Drawable one = resources.getDrawable(R.mipmap.top_one);
                // setCompoundDrawables draws only within a drawable's bounds, so each badge is
                // given bounds at its minimum size before it is placed above the text.
                one.setBounds(0, 0, one.getMinimumWidth(), one.getMinimumHeight());
                userBill.setCompoundDrawables(null, one, null, null);
                break;
            case 1:
                Drawable tow = resources.getDrawable(R.mipmap.top_tow);
                tow.setBounds(0, 0, tow.getMinimumWidth(), tow.getMinimumHeight());
                userBill.setCompoundDrawables(null, tow, null, null);
                break;
            case 2:
                Drawable three = resources.getDrawable(R.mipmap.top_three);
                three.setBounds(0, 0, three.getMinimumWidth(), three.getMinimumHeight());
                userBill.setCompoundDrawables(null, three, null, null);
                break;
            default:
                // Ranks past the top three show their number counted from 1, so position 5 shows
                // "6".
                userBill.setText(String.valueOf(position + 1));
                break;
        }
    }


}
