/*
 * Shows the replies under one comment, and lets the user like that comment and post a reply.
 * EventBus keeps the screen in step. Replies come 20 per page from getTopicCommentReply. It runs
 * first from initData, then each time the adapter binds the last row while more pages remain.
 * c_page, pageCount and loading hold the paging state that these paths share. A successful like,
 * unlike or reply posts UpdateComment(3), and updateComment answers it by resetting c_page to 0.
 * The next fetch then reloads page 1 and replaces the list.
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

/**
 * 攻略回复界面
 */
public class CommentResponseSpecialActivity extends CommentResponseBaseActivity {
    /**
     * Tracks whether rc_point_menu is shown; every place that changes its visibility also updates
     * this flag.
     */
    private boolean menuIsVisi;
    /**
     * c_page is the last page requested, and 0 means none yet. pageCount is the total from the
     * last response, or 0 when the response had no page info.
     */
    private int pageCount, c_page;
    /**
     * True while a page request is pending.
     */
    private boolean loading;

    /**
     * The comment is passed under the extra key "data".
     */
    public static void startActivityQuick(Context context, Comment data) {
        Intent intent = new Intent(context, CommentResponseSpecialActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();

        // When no one is logged in, the toggle is turned back off. That re-fires this listener
        // with isChecked false, which returns again at the login check.
        zan_count.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!UserMgr.getInstance().isLogin()) {
                DialogUtil.showGotoLoginActivity(getActivity());
                buttonView.setChecked(false);
                return;
            }

            String uid = UserMgr.getInstance().getUid();
            if (isChecked) {
                // Liking and unliking send the same request; only the local count adjustment
                // differs.
                HttpUtil.getInstance().zan(uid, data.getId(), "3", new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> result) {
                        // The shown count changes locally by one, so "12" becomes "13". The text
                        // must parse as a plain integer or parseInt throws.
                        zan_count.setText(String.valueOf(Integer.parseInt((String) zan_count.getText()) + 1));
                        EventBus.getDefault().post(new UpdateComment(3));
                    }
                });
            } else {
                HttpUtil.getInstance().zan(uid, data.getId(), "3", new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> result) {
                        zan_count.setText(String.valueOf(Integer.parseInt((String) zan_count.getText()) - 1));
                        EventBus.getDefault().post(new UpdateComment(3));
                    }
                });
            }
        });

        // Each bound row's user_menu opens the manager dialog for that row's reply.
        commentSubAdapter.addItemListener((holder, position, reply) -> holder.itemView.findViewById(R.id.user_menu).setOnClickListener(v -> {
            DialogUtil.showSpecialResCommentByManager(getActivity(), reply);
        }));

        // Loads the next page when the last row is bound. With pageCount 3 and c_page 1 it
        // requests page 2. The loading flag stops a second request while one is pending.
        commentSubAdapter.addItemListener((holder, position, reply) -> {
            if (position == commentSubAdapter.getDataSet().size() - 1) {
                if (c_page < pageCount && !loading) {
                    getTopicCommentReply();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getTopicCommentReply();
    }

    /**
     * 读取回复帖子评论
     */
    private void getTopicCommentReply() {
        // The page number is advanced before the request, so the request sends the new value.
        c_page++;
        loading = true;
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getTopicCommentReply(uid, data.getId(), String.valueOf(c_page), "20", new ResultCallback<Comment>() {
            @Override
            public void onSuccess(ResultEntity<Comment> result) {
                loading = false;
                // This local list shadows the activity's data field inside the callback.
                List<Reply> data = result.getData().getReplys();

                // Without page info pageCount becomes 0, so the scroll listener requests no
                // further pages.
                if (result.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = result.getPageInfo().getPageCount();
                }

                // Page 1 replaces the list, which covers reloads after c_page is reset. Later
                // pages are appended.
                if (c_page != 1) {
                    commentSubAdapter.addAll(data);
                } else {
                    commentSubAdapter.initData(data);
                    // If the first page returns more than 20 replies, the list height is set to
                    // 1000 dp converted to pixels.
                    if (data.size() > Integer.parseInt("20")) {
                        rc_comment.getLayoutParams().height = UnitUtil.dip2px(getActivity(), 1000);
                        rc_comment.requestLayout();
                    }
                }
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // loading is cleared on failure as well, so a later scroll can request again.
                loading = false;
            }
        });
    }

    @OnClick({R.id.menu, R.id.em_gray, R.id.btn_commit})
    public void onClick(View view) {
        // A single login check guards all three buttons before the switch.
        if (!UserMgr.getInstance().isLogin()) {
            DialogUtil.showGotoLoginActivity(this);
            return;
        }
        switch (view.getId()) {
            case R.id.menu:
                if (!UserMgr.getInstance().isLogin()) {
                    DialogUtil.showGotoLoginActivity(this);
                    return;
                }

                // The keyboard is hidden before the point menu is toggled.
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
            case R.id.btn_commit:
                // Posting goes through reply(), which belongs to the base class.
                reply();

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The menu always starts hidden when the screen returns, and the flag is reset to match.
        rc_point_menu.setVisibility(View.GONE);
        menuIsVisi = false;
    }

    @Override
    protected void comment() {
        // Sends the typed text as a reply to this comment. Picture entries are joined with commas,
        // so [a, b, c] becomes "a,b,c". pics is cleared before the request.
        showProgress();

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < pics.size(); i++) {
            builder.append(pics.get(i));
            if (i < pics.size() - 1) {
                builder.append(",");
            }
        }
        pics.clear();

        String uid = UserMgr.getInstance().getUid();
        // The topic id, this comment's id and its author's uid tie the reply to this comment.
        String tid = data.getTopic_id();
        String cid = data.getId();
        String replyuid = data.getUid();
        String channel = PhoneUtil.phone_type;
        String content = et_input.getText().toString();
        String token = PhoneUtil.getSpTail(getActivity());

        HttpUtil.getInstance().commentTopic(uid, tid, cid, replyuid, channel, content, token, builder.toString(), new ResultCallback<Comment>() {
            @Override
            public void onSuccess(ResultEntity<Comment> result) {
                dismissProgress();

                et_input.setText(null);

                rc_comment.smoothScrollToPosition(commentSubAdapter.getItemCount());
                // This event reaches updateComment, which reloads page 1 and so brings in the new
                // reply.
                EventBus.getDefault().post(new UpdateComment(3));
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                dismissProgress();
            }
        });
    }

    /**
     * 有新的评论的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComment(UpdateComment e) {
        // Only type 3 events reload this list; all other types are ignored.
        if (e.getType() != 3) {
            return;
        }
        c_page = 0;
        getTopicCommentReply();
    }
}
