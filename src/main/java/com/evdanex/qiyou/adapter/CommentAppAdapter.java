/*
 * Binds app comments on top of the shared comment binding in the base class, then adds a star
 * rating and the row's tap targets. The row and a detail control open the reply screen for the
 * comment, and a menu control opens a manager dialog.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCommentAdapter;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.ui.CommentResponseAppActivity;
import com.evdanex.qiyou.util.dialog.DialogUtil;

public class CommentAppAdapter extends BaseCommentAdapter<Comment> {

    public CommentAppAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int i, Comment comment) {
        super.onBindData(holder, i, comment);
        // Only the whole part of the score counts: "4.5" gives 4 and "3" gives 3. A score without
        // leading digits makes parseInt throw.
        int sorce = Integer.parseInt(comment.getScore().split("\\.")[0]);
        LinearLayout star = (LinearLayout) holder.itemView.findViewById(R.id.comment_star);
        // Every star is hidden first because recycled rows keep the previous comment's stars. The
        // first sorce children are then shown, so the score must not exceed the number of stars.
        for (int j = 0; j < star.getChildCount(); j++) {
            star.getChildAt(j).setVisibility(View.GONE);
        }
        for (int j = 0; j < sorce; j++) {
            star.getChildAt(j).setVisibility(View.VISIBLE);
        }
        holder.setOnclickListener(v -> CommentResponseAppActivity.startActivityQuick(getContext(), comment));
        holder.setOnclickListener(R.id.goto_detail, v -> CommentResponseAppActivity.startActivityQuick(getContext(), comment));
        holder.setOnclickListener(R.id.user_menu, v -> DialogUtil.showAppCommentByManager(getContext(), comment));
    }

    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_comment;
    }

    /**
     * A fixed type code returned to the base class.
     */
    @Override
    protected String getZanType() {
        return "4";
    }

}
