/*
 * Fixed eight-entry menu for composing a post: friends, topic, link, picture, reward, app, post
 * and post type. The constructor stores the bottom dialog and loads eight placeholder items, and
 * onBindData picks each entry's icon, label and action from its position alone. Some entries open
 * activities, others open dialogs, and the last uses the stored bottom dialog.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.ui.AttentionAppActivity;
import com.evdanex.qiyou.ui.AttentionUserActivity;
import com.evdanex.qiyou.ui.ChoicePointActivity;
import com.evdanex.qiyou.util.PicSelectUtil;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.widget.ShowBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class PointMenuTextAdapter extends QuicklyAdapter<NULL> {
    /**
     * Used only by entry 7; it must be non-null by the time that entry is clicked.
     */
    private ShowBottomDialog mBottomDialog;
    public PointMenuTextAdapter(Context context,ShowBottomDialog bottomDialog) {
        super(context);
        this.mBottomDialog=bottomDialog;
        List<NULL> list = new ArrayList<>();
        // Eight items match the switch cases 0 to 7; raising this count adds rows that no case
        // binds.
        for (int i = 0; i < 8; i++) {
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
        switch (position) {
            case 0:
                holder.setImg(R.id.menu_img,R.mipmap.menu_aite);
                holder.setText(R.id.menu_title,"好友");
                // Entry 0, labeled "Friends", opens the list of followed users.
                holder.setOnclickListener(v -> getContext().startActivity(new Intent(getContext(), AttentionUserActivity.class)));
                break;
            case 1:
                holder.setImg(R.id.menu_img,R.mipmap.menu_subject);
                holder.setText(R.id.menu_title,"话题");
                // Entry 1, labeled "Topic", opens the topic dialog.
                holder.setOnclickListener(v -> DialogUtil.showGambit(getContext()));
                break;
            case 2:
                holder.setImg(R.id.menu_img,R.mipmap.menu_link);
                holder.setText(R.id.menu_title,"链接");
                holder.setOnclickListener(v -> DialogUtil.showMenuLink(getContext()));
                break;
            case 3:
                holder.setImg(R.id.menu_img,R.mipmap.menu_photo);
                holder.setText(R.id.menu_title,"图片");
                // Entry 3 opens the picture picker; the context must be a FragmentActivity or the
                // cast throws ClassCastException on click.
                holder.setOnclickListener(v -> PicSelectUtil.selectPicComment(((FragmentActivity)getContext())));
                break;
            case 4:
                holder.setImg(R.id.menu_img,R.mipmap.men_dashang);
                holder.setText(R.id.menu_title,"悬赏");
                // Entry 4, labeled "Reward", opens the reward dialog.
                holder.setOnclickListener(v -> DialogUtil.showMenuDashang(getContext()));
                break;
            case 5:
                holder.setImg(R.id.menu_img,R.mipmap.menu_app);
                holder.setText(R.id.menu_title,"选择应用");
                // Entry 5, labeled "Choose app", opens the app picker screen.
                holder.setOnclickListener(v -> getContext().startActivity(new Intent(getContext(), AttentionAppActivity.class)));
                break;
            case 6:
                holder.setImg(R.id.menu_img,R.mipmap.menu_point);
                holder.setText(R.id.menu_title,"选择帖子");
                // Entry 6, labeled "Choose post", opens the post picker screen.
                holder.setOnclickListener(v -> getContext().startActivity(new Intent(getContext(), ChoicePointActivity.class)));
                break;
            case 7:
                holder.setImg(R.id.menu_img,R.mipmap.menu_type);
                holder.setText(R.id.menu_title,"帖子类型");
                // Entry 7, labeled "Post type", shows the stored bottom dialog using the clicked
                // view's context.
                holder.setOnclickListener(v -> mBottomDialog.BottomDialog(v.getContext()));
                break;
        }
    }
}
