/*
 * Binds comment entities to one row layout in a list, showing the author's avatar, name, tail,
 * level and medals, the content, pictures, phone type, a zan checkbox and up to two reply
 * previews. The QuicklyAdapter base calls onBindData for each row with the holder and item, and
 * every user field is read through getUser(), so it must be non-null. Toggling the zan checkbox
 * sends a request through HttpUtil. Only on success are the comment's count and is_zan updated, so
 * the next rebind of that row reflects the new state.
 */
package com.evdanex.qiyou.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.UserMedalAdapter;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.entity.Medal;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.Reply;
import com.evdanex.qiyou.entity.Tail;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.DetailUserActivity;
import com.evdanex.qiyou.util.MoreTextUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import java.util.List;

/**
 * Generic over Comment subtypes so subclasses can bind their own comment entities to this layout,
 * overriding getZanType to choose the kind of zan request sent.
 */
public class BaseCommentAdapter<T extends Comment> extends QuicklyAdapter<T> {

    public BaseCommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onItemResId(int position) {
        // Every position uses the same row layout.
        return R.layout.item_recyc_comment;
    }

    @Override
    protected void onBindData(BaseHolder viewHolder, int position, T comment) {
        viewHolder.loadImg(R.id.user_head, comment.getUser().getHead());
        // The click opens the detail screen of this row's comment author, using the uid of the
        // comment captured at bind time.
        viewHolder.setOnclickListener(R.id.user_head, view -> {
            DetailUserActivity.startActivityQuick(getContext(), comment.getUid());
        });

        Tail tail = comment.getTail();
        if (tail != null) {
            String content = tail.getContent();
            // The tail is shown only when it exists and has non-empty content; a tail whose
            // content is "" stays GONE.
            viewHolder.findViewById(R.id.user_tail).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(content)) {
                viewHolder.setText(R.id.user_tail, tail.getContent());
                viewHolder.findViewById(R.id.user_tail).setVisibility(View.VISIBLE);
            } else {
                viewHolder.findViewById(R.id.user_tail).setVisibility(View.GONE);
            }
        } else {
            viewHolder.findViewById(R.id.user_tail).setVisibility(View.GONE);
        }
        viewHolder.setTouxian(comment.getUser().getTouxian(), comment.getUser().getTouxian2());
        viewHolder.setText(R.id.user_name, comment.getUser().getName());
        // Membership is the string "1"; TextUtils.equals tolerates null, so a null or "0" value
        // gives the normal name color.
        if (TextUtils.equals(comment.getUser().getIs_member(), "1")) {
            ((TextView) viewHolder.findViewById(R.id.user_name)).setTextColor(getContext().getResources().getColor(R.color.text_vip_color));
        } else {
            ((TextView) viewHolder.findViewById(R.id.user_name)).setTextColor(getContext().getResources().getColor(R.color.text_color3));
        }

        viewHolder.setText(R.id.user_time, UnitUtil.time(comment.getCreatetime()));
        viewHolder.setImg(R.id.user_level, UnitUtil.lv(comment.getUser().getGrade_id(), comment.getUser().getIs_member()));
        List<Medal> medals = comment.getUser().getMedals();
        // A new UserMedalAdapter and layout manager are built on every bind, so a recycled row
        // shows only the current comment's medals.
        UserMedalAdapter adapter = new UserMedalAdapter(getContext());
        RecyclerView rc = (RecyclerView) viewHolder.itemView.findViewById(R.id.rc_medal);
        rc.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rc.setAdapter(adapter);
        adapter.initData(medals);

        TextView comment_content = (TextView) viewHolder.findViewById(R.id.comment_content);
        String content = comment.getContent();
        // The content is handed to MoreTextUtil with a limit of 70 together with the target
        // TextView, instead of a plain setText.
        MoreTextUtil.getInstance().getLastIndexForLimitLength(comment_content, 70, comment.getContent());

        viewHolder.setAlbum(comment.getPics());

        viewHolder.setText(R.id.user_phone, comment.getPhone_type());
        viewHolder.setText(R.id.zan_count, comment.getZan_count());
        CheckBox zan_count = (CheckBox) viewHolder.itemView.findViewById(R.id.zan_count);
        zan_count.setText(comment.getZan_count());
        String is_zan = comment.getIs_zan();


        // The old listener is detached before setChecked, so restoring this row's state on a
        // recycled holder does not fire the previous comment's listener and send a zan request.
        zan_count.setOnCheckedChangeListener(null);
        zan_count.setChecked("1".equals(is_zan));
        zan_count.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // When not logged in, a login dialog is shown and the box is reverted;
            // setChecked(false) re-enters this listener with isChecked false, hits this check
            // again and returns without a request.
            if (!UserMgr.getInstance().isLogin()) {
                DialogUtil.showGotoLoginActivity(getContext());
                buttonView.setChecked(false);
                return;
            }

            String uid = UserMgr.getInstance().getUid();
            if (isChecked) {
                // 点赞
                HttpUtil.getInstance().zan(uid, comment.getId(), getZanType(), new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> entity) {
                        comment.setZan_count(String.valueOf(Integer.parseInt((String) zan_count.getText()) + 1));
                        zan_count.setText(comment.getZan_count());
                        comment.setIs_zan("1");
                    }
                });
            } else {
                // 取消点赞
                HttpUtil.getInstance().zan(uid, comment.getId(), getZanType(), new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> entity) {
                        // The count drops by one, e.g. "12" becomes "11", and is_zan "0" makes the
                        // next bind show the box unchecked.
                        comment.setZan_count(String.valueOf(Integer.parseInt((String) zan_count.getText()) - 1));
                        zan_count.setText(comment.getZan_count());
                        comment.setIs_zan("0");
                    }
                });
            }
        });

        viewHolder.setText(R.id.reply_count, comment.getReply_count());

        List<Reply> replys = comment.getReplys();

        // All reply views are hidden first so that a recycled holder that showed two replies does
        // not leak them into a row with fewer, or with no reply list.
        viewHolder.findViewById(R.id.reply).setVisibility(View.GONE);
        viewHolder.findViewById(R.id.reply1).setVisibility(View.GONE);
        viewHolder.findViewById(R.id.reply2).setVisibility(View.GONE);
        // A null reply list leaves every reply view hidden; an empty list also falls through with
        // all of them GONE.
        if (replys == null) {
            return;
        }

        int size = replys.size();
        if (size == 0) {
        } else if (size == 1) {
            // With one reply, the container and the first line are shown: re_count gets the
            // comment's reply_count, and the name is followed by a full-width colon.
            viewHolder.findViewById(R.id.reply).setVisibility(View.VISIBLE);
            viewHolder.findViewById(R.id.reply1).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.itemView.findViewById(R.id.re_count)).setText(comment.getReply_count());
            ((TextView) viewHolder.itemView.findViewById(R.id.re_one_name)).setText(comment.getReplys().get(0).getReply_name() + "：");
            Log.e("TAG", "onBindData===: " + comment.getReplys().get(0).getReply_name() + comment.getReplys().get(0).getContent());
            ((TextView) viewHolder.itemView.findViewById(R.id.re_one_content)).setText(comment.getReplys().get(0).getContent());
        } else {
            // With two or more replies, only the first two are previewed, and re_count still shows
            // the full reply_count.
            viewHolder.findViewById(R.id.reply).setVisibility(View.VISIBLE);
            viewHolder.findViewById(R.id.reply1).setVisibility(View.VISIBLE);
            viewHolder.findViewById(R.id.reply2).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.itemView.findViewById(R.id.re_count)).setText(comment.getReply_count());
            ((TextView) viewHolder.itemView.findViewById(R.id.re_one_name)).setText(comment.getReplys().get(0).getReply_name() + "：");
            Log.e("TAG", "onBindData===: " + comment.getReplys().get(0).getReply_name() + comment.getReplys().get(0).getContent());
            ((TextView) viewHolder.itemView.findViewById(R.id.re_one_content)).setText(comment.getReplys().get(0).getContent());

            ((TextView) viewHolder.itemView.findViewById(R.id.re_two_name)).setText(comment.getReplys().get(1).getReply_name() + "：");
            ((TextView) viewHolder.itemView.findViewById(R.id.re_two_content)).setText(comment.getReplys().get(1).getContent());
        }
    }

    /**
     * The base class sends null as the zan type; subclasses override this to give their own value.
     */
    protected String getZanType() {
        return null;
    }
}
