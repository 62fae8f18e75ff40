/*
 * Binds recommended-app comments into the shared comment row layout and wires up its taps. The
 * common binding comes from the base comment adapter. This subclass then sends taps on the whole
 * row and on the goto_detail view to the reply screen for that comment, but only for a logged-in
 * user; otherwise the login prompt is shown. The user_menu tap opens the manager dialog for this
 * kind of comment with no login check.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCommentAdapter;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.entity.RecAppCommnet;
import com.evdanex.qiyou.ui.CommentResponseRecActivity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

public class CommentRecAppAdapter extends BaseCommentAdapter<RecAppCommnet> {
    public CommentRecAppAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int viewType) {
        return R.layout.item_recyc_comment;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, RecAppCommnet commnet) {
        // The base class fills the shared fields first, so only the click handlers are added here.
        super.onBindData(holder, position, commnet);

        // The listener set without a view id and the goto_detail listener run the same login
        // check.
        holder.setOnclickListener(v ->
        {
            if (UserMgr.getInstance().isLogin()) {
                CommentResponseRecActivity.startActivityQuick(getContext(), commnet);
            } else {
                DialogUtil.showGotoLoginActivity(getContext());
            }
        });
        holder.setOnclickListener(R.id.goto_detail, v ->
        {
            if (UserMgr.getInstance().isLogin()) {
                CommentResponseRecActivity.startActivityQuick(getContext(), commnet);
            } else {
                DialogUtil.showGotoLoginActivity(getContext());
            }
        });
        // Unlike the two handlers above, the menu dialog opens whether or not anyone is logged in.
        holder.setOnclickListener(R.id.user_menu, v -> {
            DialogUtil.showRecAppCommentByManager(getContext(), commnet);

        });


    }

    /**
     * Type code for this adapter. The sheet adapter returns "6" and the special adapter "3".
     */
    @Override
    protected String getZanType() {
        return "5";
    }
}
