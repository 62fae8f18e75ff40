/*
 * Shows one sheet comment with its replies, a like toggle, a menu and a reply input, on top of
 * CommentResponseBaseActivity. Replies load 20 per page: initData requests page one, and binding
 * the last adapter item requests the next page while c_page is below pageCount. A successful like,
 * unlike or comment posts UpdateComment(1). updateComment reacts to that type by resetting c_page
 * and reloading from page one. Unlike the recommendation screen, a like also writes the new count
 * into data, and a comment sends data's score along.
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
import com.evdanex.qiyou.util.LogUtil;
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
 * 点评详情界面
 */

public class CommentResponseSheetActivity extends CommentResponseBaseActivity {
    /**
     * Mirrors whether rc_point_menu is shown; onResume resets it to false and hides the menu.
     */
    private boolean menuIsVisi;
    /**
     * Total pages from the last reply response; 0 when the response has no page info, which ends
     * paging.
     */
    private int pageCount;
    /**
     * Page last requested, where 0 means none yet; it is raised before each request and reset to 0
     * by updateComment.
     */
    private int c_page;

    /**
     * Starts the screen with the Comment stored under the "data" extra.
     */
    public static void startActivityQuick(Context context, Comment data) {
        Intent it = new Intent(context, CommentResponseSheetActivity.class);
        it.putExtra("data", data);
        context.startActivity(it);
    }

    @Override
    protected void initView() {
        super.initView();
        // A logged-out user sees the login dialog and the box is unchecked again. Checking and
        // unchecking both send zan with type "6", and the count moves by one only after a
        // successful response.
        zan_count.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!UserMgr.getInstance().isLogin()) {
                DialogUtil.showGotoLoginActivity(getActivity());
                buttonView.setChecked(false);
                return;
            }
            String uid = UserMgr.getInstance().getUid();
            if (isChecked) {
                //点赞
                HttpUtil.getInstance().zan(uid, data.getId(), "6", new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> resultEntity) {
                        // The new count, for example "4" to "5", is stored in data first and then
                        // shown from data, so both agree. The CheckBox text must be a plain
                        // integer.
                        data.setZan_count(String.valueOf(Integer.parseInt((String) zan_count.getText()) + 1));
                        zan_count.setText(data.getZan_count());
                        LogUtil.e("onSuccessful: " + zan_count.getText());
                        // Type 1 is the event that updateComment answers by reloading replies from
                        // page one.
                        EventBus.getDefault().post(new UpdateComment(1));
                    }
                });
            } else {
                //取消点赞
                HttpUtil.getInstance().zan(uid, data.getId(), "6", new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> resultEntity) {
                        data.setZan_count(String.valueOf(Integer.parseInt((String) zan_count.getText()) - 1));
                        zan_count.setText(data.getZan_count());
                        EventBus.getDefault().post(new UpdateComment(1));
                    }
                });
            }
        });
        // The first item listener binds each row's user_menu to the sheet manager dialog for that
        // row's reply.
        commentSubAdapter.addItemListener((holder, position, data) -> {
            holder.itemView.findViewById(R.id.user_menu).setOnClickListener(v -> {
                DialogUtil.showSheetCommentByManager(getActivity(), data);
            });
        });
        // The second item listener loads the next page when the last item is bound. For example,
        // with c_page 2 and pageCount 2, nothing more is fetched.
        commentSubAdapter.addItemListener((holder, position, data) -> {
            if (position == (commentSubAdapter.getDataSet().size() - 1)) {
                if (c_page < pageCount) {
                    getSheetCommentReply();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Page one is fetched only after the base class has set up data and the adapter.
        getSheetCommentReply();
    }

    private void getSheetCommentReply() {
        // c_page is raised before the call so that the callback can tell page one from later
        // pages.
        c_page += 1;
        HttpUtil.getInstance().getSheetCommentReply(UserMgr.getInstance().getUid(), data.getId(), String.valueOf(c_page), "20", new ResultCallback<Comment>() {
            @Override
            public void onSuccess(ResultEntity<Comment> resultEntity) {
                List<Reply> reply = resultEntity.getData().getReplys();
                if (resultEntity.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = resultEntity.getPageInfo().getPageCount();
                }
                // Later pages are appended; page one replaces the adapter contents, which is how a
                // reload drops old rows.
                if (c_page != 1) {
                    commentSubAdapter.addAll(reply);
                } else {
                    commentSubAdapter.initData(reply);
                    // More than 20 replies on page one pins the list to 1000 dp, converted to
                    // pixels.
                    if (reply.size() > 20) {
                        rc_comment.getLayoutParams().height = UnitUtil.dip2px(getActivity(), 1000);
                        rc_comment.requestLayout();
                    }
                }
            }
        });
    }

    @OnClick({R.id.menu, R.id.em_gray, R.id.btn_commit})
    public void onClick(View v) {
        // Every click needs a login first, so the check under the menu case repeats this one.
        if (!UserMgr.getInstance().isLogin()) {
            DialogUtil.showGotoLoginActivity(this);
            return;
        }
        switch (v.getId()) {
            case R.id.menu:
                //菜单
                if (!UserMgr.getInstance().isLogin()) {
                    DialogUtil.showGotoLoginActivity(this);
                    return;
                }
                // The keyboard is hidden before the menu is toggled.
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
                // em_gray reveals container and is not hidden again here.
                container.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_commit:
                reply();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        rc_point_menu.setVisibility(View.GONE);

        menuIsVisi = false;
    }

    @Override
    protected void comment() {
        // Joins pics with commas, so ["x","y"] gives "x,y". pics is cleared before sending, even
        // when the request later fails.
        showProgress();
        StringBuilder thumb = new StringBuilder();
        for (int i = 0; i < pics.size(); i++) {
            thumb.append(pics.get(i));
            if (i < pics.size() - 1) {
                thumb.append(",");
            }
        }
        pics.clear();
        // The argument order differs from the recommendation call: text comes before phone type,
        // and data's score is added.
        HttpUtil.getInstance().sheetComment(UserMgr.getInstance().getUid(), data.getSheet_id(), data.getId(), data.getUid(), et_input.getText().toString(), PhoneUtil.phone_type, data.getScore(), PhoneUtil.getSpTail(getActivity()), thumb.toString(), new ResultCallback<Comment>() {
            @Override
            public void onSuccess(ResultEntity<Comment> resultEntity) {
                dismissProgress();
                et_input.setText(null);
                // Scrolls to the item count seen before the UpdateComment-driven reload replaces
                // the list.
                rc_comment.smoothScrollToPosition(commentSubAdapter.getItemCount());

                EventBus.getDefault().post(new UpdateComment(1));
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // The progress indicator is dismissed after the base failure handling.
                dismissProgress();
            }
        });
    }

    /**
     * Runs on the main thread. Type 1 sets c_page to 0, so the next fetch is page one and replaces
     * the reply list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComment(UpdateComment updateComment) {
        if (updateComment.getType() == 1) {
            c_page = 0;
            getSheetCommentReply();
        }
    }
}
