/*
 * Builds a fixed menu grid of eight entries whose items carry no data. The constructor fills the
 * adapter with eight placeholder NULL objects so the base adapter has a count, and onBindData
 * picks each entry's icon, title and click action only from its position. An entry either starts
 * an activity, opens a dialog through DialogUtil, opens the video picker, or calls back into the
 * ShowBottomDialog the caller passed in. Adding an entry needs both a new case in the switch and a
 * higher count in the constructor.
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

public class PointMenuVideoAdapter extends QuicklyAdapter<NULL> {
    /**
     * Supplied by the creator and used only by the entry at position 7, so a null here fails only
     * when that entry is tapped.
     */
    private ShowBottomDialog mShowBottomDialog;
    public PointMenuVideoAdapter(Context context, ShowBottomDialog showBottomDialog) {
        super(context);
        this.mShowBottomDialog = showBottomDialog;
        // one placeholder item per menu entry
        List<NULL> arr = new ArrayList<>();
        // The count 8 must match cases 0 to 7 in onBindData; a ninth placeholder would reach the
        // switch with no matching case and bind nothing.
        for (int i = 0; i < 8; i++) {
            arr.add(new NULL());
        }
        // Only the number of placeholders and their positions matter; their contents are never
        // read.
        initData(arr);

    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_point_menu;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, NULL item) {
        // The position alone decides the icon, title and action, since the item argument is always
        // an empty placeholder.
        switch (position) {
            case 0:
                holder.setImg(R.id.menu_img, R.mipmap.menu_aite);
                holder.setText(R.id.menu_title, "好友");
                holder.setOnclickListener(v -> {
                    getContext().startActivity(new Intent(getContext(), AttentionUserActivity.class));
                });
                break;
            case 1:
                holder.setImg(R.id.menu_img, R.mipmap.menu_subject);
                holder.setText(R.id.menu_title, "话题");
                holder.setOnclickListener(v -> {
                    DialogUtil.showGambit(getContext());
                });
                break;
            case 2:
                holder.setImg(R.id.menu_img, R.mipmap.menu_link);
                holder.setText(R.id.menu_title, "链接");
                holder.setOnclickListener(v -> {
                    DialogUtil.showMenuLink(getContext());
                });
                break;
            case 3:
                holder.setImg(R.id.menu_img, R.mipmap.men_dashang);
                holder.setText(R.id.menu_title, "悬赏");
                holder.setOnclickListener(v -> {
                    DialogUtil.showMenuDashang(getContext());
                });
                break;
            case 4:
               holder.setImg(R.id.menu_img, R.mipmap.menu_app);
                holder.setText(R.id.menu_title, "选择应用");
                holder.setOnclickListener(v -> {
                    getContext().startActivity(new Intent(getContext(), AttentionAppActivity.class));
                });
                break;
            case 5:
                holder.setImg(R.id.menu_img, R.mipmap.menu_video);
                holder.setText(R.id.menu_title, "选择视频");
                holder.setOnclickListener(v -> {
                    // The cast requires the adapter to be built with a FragmentActivity context;
                    // any other Context throws ClassCastException when this entry is tapped.
                    PicSelectUtil.openVideo(((FragmentActivity) getContext()));
                });
                break;
            case 6:
                holder.setImg(R.id.menu_img, R.mipmap.menu_point);
                holder.setText(R.id.menu_title, "选择帖子");
                holder.setOnclickListener(v -> {
                    getContext().startActivity(new Intent(getContext(), ChoicePointActivity.class));
                });
                break;
            case 7:
                holder.setImg(R.id.menu_img, R.mipmap.menu_type);
                holder.setText(R.id.menu_title, "帖子类型");
                holder.setOnclickListener(v -> {
                    // Takes the context from the tapped view rather than getContext(), so the
                    // dialog is built from the context the item view was inflated with.
                    mShowBottomDialog.BottomDialog(v.getContext());
                });
                break;
        }
    }

}
