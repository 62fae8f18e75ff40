/*
 * Binds special-topic comments into the shared comment row. Taps on the row and on goto_detail
 * open the special reply screen for the comment, and user_menu opens its manager dialog. No login
 * is checked.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCommentAdapter;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.ui.CommentResponseSpecialActivity;
import com.evdanex.qiyou.util.dialog.DialogUtil;

public class CommentSpecialAdapter extends BaseCommentAdapter<Comment> {
    public CommentSpecialAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int viewType) {
        return R.layout.item_recyc_comment;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Comment comment) {
        // The base class does the common field binding; this override only adds navigation.
        super.onBindData(holder, position, comment);

        holder.setOnclickListener(v -> CommentResponseSpecialActivity.startActivityQuick(getContext(), comment));
        holder.setOnclickListener(R.id.goto_detail, v -> CommentResponseSpecialActivity.startActivityQuick(getContext(), comment));
        holder.setOnclickListener(R.id.user_menu, v -> DialogUtil.showSpecialResCommentByManager(getContext(), comment));

    }

    /**
     * Type code returned for special-topic comments.
     */
    @Override
    protected String getZanType() {
        return "3";
    }

}
