/*
 * Binds sheet comments into the shared comment row. It draws the score as a row of visible star
 * views and sends taps on the row and on goto_detail to the sheet reply screen. user_menu opens
 * the sheet manager dialog. None of these taps checks for a login.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCommentAdapter;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.ui.CommentResponseSheetActivity;
import com.evdanex.qiyou.util.dialog.DialogUtil;

public class CommentSheetAdapter extends BaseCommentAdapter<Comment> {
    public CommentSheetAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int viewType) {
        return R.layout.item_recyc_comment;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Comment comment) {
        super.onBindData(holder, position, comment);
        // Keeps only the whole-number part of the score, so "4.5" gives 4 and "3" gives 3. A null
        // score throws, and so does an empty or non-numeric integer part.
        int star = Integer.parseInt(comment.getScore().split("\\.")[0]);
        LinearLayout comment_star = (LinearLayout) holder.itemView.findViewById(R.id.comment_star);
        // All stars are hidden first because a recycled row may still show the previous comment's
        // stars.
        for (int i = 0; i < comment_star.getChildCount(); i++) {
            comment_star.getChildAt(i).setVisibility(View.GONE);
        }
        // Shows the first star children. star must not exceed the child count of comment_star, or
        // getChildAt returns null.
        for (int i = 0; i < star; i++) {
            comment_star.getChildAt(i).setVisibility(View.VISIBLE);
        }
        holder.setOnclickListener(v -> CommentResponseSheetActivity.startActivityQuick(getContext(), comment));
        holder.setOnclickListener(R.id.goto_detail, v -> CommentResponseSheetActivity.startActivityQuick(getContext(), comment));
        holder.setOnclickListener(R.id.user_menu, v -> DialogUtil.showSheetCommentByManager(getContext(), comment));


    }

    /**
     * Type code returned for sheet comments.
     */
    @Override
    protected String getZanType() {
        return "6";
    }
}
