/*
 * Shows the reply thread under one app comment, on top of the shared comment-reply screen.
 * initView adds a like toggle on zan_count: each change sends a request, and on success the shown
 * count moves by one and an UpdateComment(0) is posted. updateComment receives that event on the
 * main thread and calls initData, which reloads the reply list. So both a like and a sent reply
 * refresh the thread. Clicks on menu, em_gray and btn_commit pass through onClick behind a login
 * check; btn_commit runs the base reply(), which ends in the comment() override here that posts
 * the text and the joined picture URLs.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.entity.Events.UpdateComment;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.Reply;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.SysUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentResponseAppActivity extends CommentResponseBaseActivity {

    /**
     * The comment travels as the "data" extra, which the base initView reads back with
     * getSerializableExtra. The extra must therefore hold a Serializable Comment.
     */
    public static void startActivityQuick(Context context, Comment data) {
        Intent intent = new Intent(context, CommentResponseAppActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        zan_count.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            // When the user is not logged in, the login dialog is shown and the box is unchecked
            // again, so no request goes out.
            if (!UserMgr.getInstance().isLogin()) {
                DialogUtil.showGotoLoginActivity(getActivity());
                buttonView.setChecked(false);
                return;
            }
            String uid = UserMgr.getInstance().getUid();
            // Both branches send the same request with type "4" and differ only in the local count
            // change. For example, "12" becomes "13" when checked and "11" when unchecked.
            if (isChecked) {
                HttpUtil.getInstance().zan(uid, data.getId(), "4", new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> result) {
                        // The count is read back from the checkbox text, so that text must stay a
                        // plain integer string, or parseInt throws inside the callback.
                        int count = Integer.parseInt((String) zan_count.getText());
                        zan_count.setText(String.valueOf(count + 1));
                        // Type 0 reaches updateComment below, which reloads the replies through
                        // initData.
                        EventBus.getDefault().post(new UpdateComment(0));
                    }
                });
            } else {
                HttpUtil.getInstance().zan(uid, data.getId(), "4", new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> result) {
                        int count = Integer.parseInt((String) zan_count.getText());
                        zan_count.setText(String.valueOf(count - 1));
                        EventBus.getDefault().post(new UpdateComment(0));
                    }
                });
            }
        });
        // As each reply row is bound, its user_menu view gets a click that opens the manager
        // dialog for that row's reply.
        commentSubAdapter.addItemListener((holder, position, reply) -> holder.itemView.findViewById(R.id.user_menu).setOnClickListener((view -> DialogUtil.showAppCommentByManager(getActivity(), reply))));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComment(UpdateComment updateComment) {
        // Only type 0 events trigger a reload. It runs on the main thread because initData ends up
        // changing views.
        if (updateComment.getType() == 0) {
            initData();
        }
    }

    @Override
    protected void initData() {
        // The base setup runs first; then the replies for this comment id are fetched with the
        // current uid.
        super.initData();
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getAppCommentReply(uid, data.getId(), new ResultCallback<Comment>() {
            @Override
            public void onSuccess(ResultEntity<Comment> result) {
                List<Reply> arr = result.getData().getReplys();
                commentSubAdapter.initData(arr);
                // With more than 20 replies, for example 21, the list gets a fixed height of 1000
                // dp converted to pixels. With 20 or fewer, its layout height is left as it was.
                if (arr.size() > 20) {
                    rc_comment.getLayoutParams().height = UnitUtil.dip2px(getActivity(), 1000);
                    rc_comment.requestLayout();
                }
            }
        });
    }

    /**
     * Tracks whether rc_point_menu is shown. onClick flips it, and onResume resets it to false
     * with the menu hidden.
     */
    private boolean menuIsVisi = false;

    @OnClick({R.id.menu, R.id.em_gray, R.id.btn_commit})
    public void onClick(View v) {
        // Every bound click needs a logged-in user before any branch runs.
        if (!UserMgr.getInstance().isLogin()) {
            DialogUtil.showGotoLoginActivity(this);
            return;
        }
        switch (v.getId()) {
            case R.id.menu:
                if (!UserMgr.getInstance().isLogin()) {
                    DialogUtil.showGotoLoginActivity(this);
                    return;
                }
                // The soft keyboard is hidden for et_input before the menu visibility is flipped.
                SysUtil.hide(this, et_input);
                if (menuIsVisi) {
                    rc_point_menu.setVisibility(View.GONE);
                    menuIsVisi = false;
                } else {
                    rc_point_menu.setVisibility(View.VISIBLE);
                    menuIsVisi = true;
                }
                break;
            case R.id.em_gray:
                container.setVisibility(View.VISIBLE);
                break;
            // Submitting goes through the base reply(), which checks the text and pending uploads
            // before calling comment().
            case R.id.btn_commit:
                reply();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen always starts with the point menu hidden, in step with
        // menuIsVisi.
        rc_point_menu.setVisibility(View.GONE);
        menuIsVisi = false;
    }

    @Override
    protected void comment() {
        showProgress();
        // Joins the uploaded URLs with commas. For example, ["a","b","c"] gives "a,b,c"; an empty
        // list gives "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < pics.size(); i++) {
            builder.append(pics.get(i));
            if (i < pics.size() - 1) {
                builder.append(",");
            }
        }
        // pics is cleared right after joining, so the next reply starts with no pictures whatever
        // this request returns.
        pics.clear();
        String str = et_input.getText().toString();
        // Sends the current uid, then the comment's app id, id and author uid, the phone type, the
        // text, the comment's score, the tail and the joined URLs.
        HttpUtil.getInstance().commentApp(UserMgr.getInstance().getUid(), data.getApp_id(), data.getId(), data.getUid(), PhoneUtil.phone_type, str, data.getScore(), PhoneUtil.getSpTail(getActivity()), builder.toString(), new ResultCallback<Comment>() {
            @Override
            public void onSuccess(ResultEntity<Comment> entity) {
                dismissProgress();
                et_input.setText(null);
                // On success, the input is emptied and the thread reloads through the
                // UpdateComment(0) handler.
                EventBus.getDefault().post(new UpdateComment(0));
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                dismissProgress();
            }
        });
    }

}
