/*
 * Binds comments under a point: author avatar, a name colored by membership, a level icon, medals,
 * optional tail text, rich content, pictures, device, a like checkbox backed by a server call, a
 * row number and a preview of up to two replies. Callers configure the adapter through setters
 * before binding: order and size drive the numbering, pointUser goes to the manage dialog, and the
 * host flag shows a commit control. A comment with a non-null bill is drawn in a reduced form
 * without number, counts, menu or tap targets. Because rows are recycled, the tail, reply rows and
 * counts are set on each bind rather than assumed.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rex.editor.view.RichEditorNew;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.entity.Medal;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.Reply;
import com.evdanex.qiyou.entity.Tail;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.CommentResponsePointActivity;
import com.evdanex.qiyou.ui.DetailPointActivity;
import com.evdanex.qiyou.ui.DetailUserActivity;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import java.util.List;

public class CommentPointAdapter extends QuicklyAdapter<Comment> {

    /**
     * With size 10, the true setting numbers position 0 from 0, while false numbers position 0
     * from 9 and position 9 from 0.
     */
    private boolean order = true;//true正序 false 逆序

    /**
     * Used only for reverse numbering and must match the item count. Nothing here updates it, so
     * callers set it through setSize after changing the data.
     */
    private int size;

    /**
     * Passed to the manage dialog opened from a regular comment's menu.
     */
    public void setPointUser(User pointUser) {
        this.pointUser = pointUser;
    }

    private User pointUser;

    public CommentPointAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder helps, int position, Comment bean) {
        // A null item returns early, so the recycled row keeps whatever it showed before.
        if (bean == null) {
            return;
        }
        if (bean.getUser() != null) {
            helps.loadImg(R.id.user_head, bean.getUser().getHead());
        }
        // The completion mark is shown only when is_complet is exactly "1".
        helps.setVisibility(R.id.tv_complete, "1".equals(bean.getIs_complet()));
        helps.setOnclickListener(R.id.user_head, v -> DetailUserActivity.startActivityQuick(getContext(), bean.getUid()));
        Tail tail = bean.getTail();
        if (tail != null) {
            String content = tail.getContent();
            // The tail is hidden first and shown only for non-empty text, so a recycled row never
            // keeps an earlier comment's tail.
            helps.findViewById(R.id.user_tail).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(content)) {
                helps.setText(R.id.user_tail, tail.getContent());
                helps.findViewById(R.id.user_tail).setVisibility(View.VISIBLE);
            } else {
                helps.findViewById(R.id.user_tail).setVisibility(View.GONE);
            }
        } else {
            helps.findViewById(R.id.user_tail).setVisibility(View.GONE);
        }
        if (bean.getUser() != null) {
            helps.setTouxian(bean.getUser().getTouxian(), bean.getUser().getTouxian2());
            helps.setText(R.id.user_name, bean.getUser().getName());
            if (TextUtils.equals(bean.getUser().getIs_member(), "1")) {
                ((TextView) helps.findViewById(R.id.user_name)).setTextColor(getContext().getResources().getColor(R.color.text_vip_color));
            } else {
                ((TextView) helps.findViewById(R.id.user_name)).setTextColor(getContext().getResources().getColor(R.color.text_color3));
            }
        }
        helps.setText(R.id.user_time, UnitUtil.time(bean.getCreatetime()));
        if (bean.getUser() != null) {
            // The level icon is derived from both the grade and the membership flag.
            helps.setImg(R.id.user_level, UnitUtil.lv(bean.getUser().getGrade_id(), bean.getUser().getIs_member()));

            List<Medal> medals = bean.getUser().getMedals();
            // A fresh medal adapter on each bind replaces the medals the recycled row showed
            // before.
            UserMedalAdapter medalAdapter = new UserMedalAdapter(getContext());
            RecyclerView rcMedal = helps.itemView.findViewById(R.id.rc_medal);
            rcMedal.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rcMedal.setAdapter(medalAdapter);
            medalAdapter.initData(medals);
        }
        RichEditorNew ren = (RichEditorNew) helps.findViewById(R.id.comment_content);
        // Text zoom is a percentage, so 80 draws the content at four fifths of its default size.
        ren.getSettings().setTextZoom(80);
        ren.setOnClickTextListener(text -> {
            // Tapped text containing "uid" opens a user page with the first "uid" removed, so
            // "uid42" opens user "42".
            if (text.contains("uid")) {
                String s = text.replaceFirst("uid", "");
                DetailUserActivity.startActivityQuick(getContext(), s);
            }
        });
        ren.loadRichEditorCode(bean.getContent());
        helps.setAlbum(bean.getPics());
        helps.setText(R.id.user_phone, bean.getPhone_type());
        helps.setText(R.id.zan_count, bean.getZan_count());
        CheckBox box = helps.itemView.findViewById(R.id.zan_count);
        box.setText(bean.getZan_count());
        String st = bean.getIs_zan();
        // The listener is detached before the checked state is restored, so the restore does not
        // send a like request for the recycled row.
        box.setOnCheckedChangeListener(null);
        box.setChecked("1".equals(st));
        box.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A logged-out tap shows the login prompt and unchecks the box instead of sending a
            // request.
            if (!UserMgr.getInstance().isLogin()) {
                DialogUtil.showGotoLoginActivity(getContext());
                buttonView.setChecked(false);
                return;
            }
            String uid = UserMgr.getInstance().getUid();
            // Both states send the same request; they differ only in the count change and the
            // is_zan value applied on success.
            if (isChecked) {
                HttpUtil.getInstance().zan(uid, bean.getId(), getZanType(), new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> nullResultEntity) {
                        // The new count is read from the box's text when the reply arrives, so
                        // "12" becomes 13. The text must parse as an integer.
                        int count = Integer.parseInt((String) box.getText()) + 1;
                        bean.setZan_count(String.valueOf(count));
                        box.setText(bean.getZan_count());
                        bean.setIs_zan("1");
                    }
                });
            } else {
                HttpUtil.getInstance().zan(uid, bean.getId(), getZanType(), new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> nullResultEntity) {
                        int count = Integer.parseInt((String) box.getText()) - 1;
                        bean.setZan_count(String.valueOf(count));
                        box.setText(bean.getZan_count());
                        bean.setIs_zan("0");
                    }
                });
            }
        });
        Log.e("TAG", "onBindData: " + bean.getBill());
        // A comment without a bill gets the full row: a number, reply and like counts, a menu, and
        // tap targets that open the reply screen.
        if (bean.getBill() == null) {
            if (order) {
                helps.setText(R.id.user_bill, UnitUtil.bill(position));
            } else {
                // Reverse numbering: with size 5, position 1 is numbered from 3.
                helps.setText(R.id.user_bill, UnitUtil.bill(size - position - 1));
            }
            helps.findViewById(R.id.reply_count).setVisibility(View.VISIBLE);
            helps.findViewById(R.id.user_bill).setVisibility(View.VISIBLE);
            helps.findViewById(R.id.zan_count).setVisibility(View.VISIBLE);
            helps.itemView.findViewById(R.id.zan_count).setVisibility(View.VISIBLE);
            helps.findViewById(R.id.reply_count).setVisibility(View.VISIBLE);
            helps.findViewById(R.id.user_menu).setVisibility(View.VISIBLE);
            helps.setOnclickListener(v -> CommentResponsePointActivity.startActivityQuick(getContext(), bean));
            helps.setOnclickListener(R.id.goto_detail, v -> CommentResponsePointActivity.startActivityQuick(getContext(), bean));
            helps.setOnclickListener(R.id.user_menu, v -> DialogUtil.showPointCommentByManager(getContext(), bean, pointUser));
            // Hosts also see a commit control that opens the commit dialog for this comment.
            if (isHost) {
                helps.findViewById(R.id.commit).setVisibility(View.VISIBLE);
                helps.setOnclickListener(R.id.commit, v -> {
                    DialogUtil.showCommitPoint(getContext(), bean);
                });
            }
        } else {
            // With a bill, the number, counts and menu are hidden and all three tap targets are
            // cleared, so a recycled row keeps none of an earlier comment's handlers.
            helps.findViewById(R.id.user_menu).setVisibility(View.GONE);
            helps.findViewById(R.id.user_bill).setVisibility(View.GONE);
            helps.findViewById(R.id.zan_count).setVisibility(View.GONE);
            helps.itemView.findViewById(R.id.zan_count).setVisibility(View.GONE);
            helps.findViewById(R.id.reply_count).setVisibility(View.GONE);
            helps.setOnclickListener(null);
            helps.setOnclickListener(R.id.goto_detail, null);
            helps.setOnclickListener(R.id.user_menu, null);
            if (isHost) {
                helps.findViewById(R.id.commit).setVisibility(View.VISIBLE);
                helps.setOnclickListener(R.id.commit, null);
            }
        }
        if (bean.getUser() != null) {
            // The point badge is shown only when the commenter's uid equals the static point_uid
            // held by the point detail screen.
            if (!TextUtils.equals(DetailPointActivity.point_uid, bean.getUser().getUid())) {
                helps.findViewById(R.id.is_point).setVisibility(View.GONE);
            } else {
                helps.findViewById(R.id.is_point).setVisibility(View.VISIBLE);
            }
        }
        helps.setText(R.id.reply_count, bean.getReply_count());
        //显示子评论
        List<Reply> replys = bean.getReplys();
        if (replys == null || replys.size() <= 0) {
            helps.findViewById(R.id.reply).setVisibility(View.GONE);
            helps.findViewById(R.id.reply1).setVisibility(View.GONE);
            helps.findViewById(R.id.reply2).setVisibility(View.GONE);
        } else {
            // All three reply rows are hidden first. The first reply fills row one, a second reply
            // fills row two, and any further replies are reflected only in the count.
            int num = replys.size();
            //不显示
            helps.findViewById(R.id.reply).setVisibility(View.GONE);
            helps.findViewById(R.id.reply1).setVisibility(View.GONE);
            helps.findViewById(R.id.reply2).setVisibility(View.GONE);
            if (num != 0) {
                // The second row appears only when there are at least two replies.
                if (num != 1) {
                    helps.findViewById(R.id.reply2).setVisibility(View.VISIBLE);
                    ((TextView) helps.itemView.findViewById(R.id.re_two_name)).setText(bean.getReplys().get(1).getReply_name() + "：");
                    ((TextView) helps.itemView.findViewById(R.id.re_two_content)).setText(Html.fromHtml(bean.getReplys().get(1).getContent()));
                }
                helps.findViewById(R.id.reply).setVisibility(View.VISIBLE);
                helps.findViewById(R.id.reply1).setVisibility(View.VISIBLE);
                ((TextView) helps.itemView.findViewById(R.id.re_count)).setText(bean.getReply_count());
                ((TextView) helps.itemView.findViewById(R.id.re_one_name)).setText(bean.getReplys().get(0).getReply_name() + "：");
                TextView re_one_content = (TextView) helps.itemView.findViewById(R.id.re_one_content);
                re_one_content.setBackgroundColor(getContext().getResources().getColor(R.color.button_no_select));
                re_one_content.setText(Html.fromHtml(bean.getReplys().get(0).getContent()));

            }
        }
    }


    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_comment_point;
    }

    /**
     * The setter does not refresh the list, so rows already bound keep their old numbers until
     * they are bound again.
     */
    public void setOrder(boolean order) {
        this.order = order;
    }

    private boolean isHost = false;

    public void setHost(boolean host) {
        isHost = host;
    }

    /**
     * Sent as the type argument of every like request from this adapter.
     */
    protected String getZanType() {
        return "7";
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

}
