/*
 * Shows replies in the shared comment row with the bottom bar and the nested reply area hidden. It
 * marks a reply only when its author's uid matches the uid held in DetailPointActivity.point_uid.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCommentAdapter;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.entity.Reply;
import com.evdanex.qiyou.ui.DetailPointActivity;

public class CommentSubAdapter extends BaseCommentAdapter<Reply> {
    public CommentSubAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int viewType) {
        return R.layout.item_recyc_comment;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Reply data) {
        // The base binding runs first, and the views it may have shown are then hidden for this
        // list.
        super.onBindData(holder, position, data);
        holder.findViewById(R.id.bottom).setVisibility(View.GONE);
        holder.findViewById(R.id.reply).setVisibility(View.GONE);
        // data.getUser() must not be null here. TextUtils.equals treats two nulls as equal, so a
        // null point_uid matches a null author uid.
        if (!TextUtils.equals(DetailPointActivity.point_uid, data.getUser().getUid())) {
            holder.findViewById(R.id.is_point).setVisibility(View.GONE);
        } else {
            holder.findViewById(R.id.is_point).setVisibility(View.VISIBLE);
        }
    }

}
