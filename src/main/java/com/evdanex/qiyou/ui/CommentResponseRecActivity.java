/*
 * Shows one recommendation comment with its replies, a like toggle, a menu and a reply input, on
 * top of CommentResponseBaseActivity. Replies load 20 per page: initData requests page one, and
 * binding the last adapter item requests the next page while c_page is below pageCount. A
 * successful like, unlike or comment posts UpdateComment(2). updateComment reacts to that type by
 * resetting c_page and reloading from page one. The fields data, zan_count, et_input, pics and
 * commentSubAdapter belong to the base class, and every network result changes them only inside
 * callbacks.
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
import com.evdanex.qiyou.entity.RecAppCommnet;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.SysUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点评详情界面
 */

public class CommentResponseRecActivity extends CommentResponseBaseActivity {

    /**
     * Mirrors whether rc_point_menu is shown; onResume resets it to false together with hiding the
     * menu.
     */
    private boolean menuIsVisi;
    /**
     * Total pages from the last reply response; 0 when the response carries no page info, which
     * stops further paging.
     */
    private int pageCount;
    /**
     * Number of the page last requested, where 0 means none yet; it is raised before each request
     * and reset to 0 to reload.
     */
    private double c_page;

    /**
     * Starts the screen with the comment stored under the "data" extra.
     */
    public static void startActivityQuick(Context context, RecAppCommnet data) {
        Intent it = new Intent(context, CommentResponseRecActivity.class);
        it.putExtra("data", data);
        context.startActivity(it);
    }

    @Override
    protected void initView() {
        super.initView();
        // A logged-out user gets the login dialog and the box is forced back to unchecked. Both
        // checking and unchecking send the same zan call with type "5". The shown count changes
        // only on success, so a failed request leaves the text as it was.
        zan_count.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!UserMgr.getInstance().isLogin()) {
                DialogUtil.showGotoLoginActivity(getActivity());
                buttonView.setChecked(false);
                return;
            }
            String uid = UserMgr.getInstance().getUid();
            if (isChecked) {
                //点赞
                HttpUtil.getInstance().zan(uid, data.getId(), "5", new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> resultEntity) {
                        // The count is read back from the CheckBox text, so "7" becomes "8"; the
                        // text must hold a plain integer.
                        zan_count.setText(String.valueOf(Integer.parseInt((String) zan_count.getText()) + 1));
                        EventBus.getDefault().post(new UpdateComment(2));
                    }
                });
            } else {
                //取消点赞
                HttpUtil.getInstance().zan(uid, data.getId(), "5", new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> resultEntity) {
                        zan_count.setText(String.valueOf(Integer.parseInt((String) zan_count.getText()) - 1));
                        EventBus.getDefault().post(new UpdateComment(2));
                    }
                });
            }
        });
        // The first item listener wires each reply row's user_menu to the manager dialog for that
        // row's data.
        commentSubAdapter.addItemListener((holder, position, data) -> {
            holder.itemView.findViewById(R.id.user_menu).setOnClickListener(v -> {
                DialogUtil.showRecAppCommentByManager(getActivity(), data);
            });
        });
        // The second item listener drives paging. For example, with 20 items, c_page 1 and
        // pageCount 3, binding position 19 requests page 2.
        commentSubAdapter.addItemListener((holder, position, data) -> {
            if (position == (commentSubAdapter.getDataSet().size() - 1)) {
                if (c_page < pageCount) {
                    getRecCommentReply();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Page one is requested only after the base class has prepared data and the adapter.
        getRecCommentReply();
    }

    private void getRecCommentReply() {
        // Incrementing before the call lets the callback use c_page to know which page it
        // received.
        c_page += 1;
        HttpUtil.getInstance().getRecCommentReply(UserMgr.getInstance().getUid(), data.getId(), String.valueOf(c_page), "20", new ResultCallback<Comment>() {
            @Override
            public void onSuccess(ResultEntity<Comment> resultEntity) {
                Comment data = resultEntity.getData();
                if (resultEntity.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = resultEntity.getPageInfo().getPageCount();
                }
                // Only page one replaces the list and refreshes the like and reply counts; later
                // pages are appended.
                if (c_page != 1) {
                    commentSubAdapter.addAll(data.getReplys());
                } else {
                    zan_count.setText(data.getZan_count());
                    reply_count.setText(data.getReply_count());
                    commentSubAdapter.initData(data.getReplys());
                    // More than 20 replies fixes the list height at 1000 dp, converted to pixels
                    // for this device.
                    if (data.getReplys().size() > 20) {
                        rc_comment.getLayoutParams().height = UnitUtil.dip2px(getActivity(), 1000);
                        rc_comment.requestLayout();
                    }
                }
            }
        });
    }

    @OnClick({R.id.menu, R.id.em_gray, R.id.btn_commit})
    public void onClick(View v) {
        // Every click first requires a login, so the later login check under the menu case repeats
        // this one.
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
                // The keyboard is hidden before the menu is toggled, so it does not cover the
                // menu.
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
                // em_gray only reveals container; nothing here hides it again.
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
        // Joins the picture paths with commas, so ["a","b","c"] gives "a,b,c" and an empty list
        // gives "". pics is cleared before the request, so the pictures are gone even if it fails.
        showProgress();
        StringBuilder thumb = new StringBuilder();
        for (int i = 0; i < pics.size(); i++) {
            thumb.append(pics.get(i));
            if (i < pics.size() - 1) {
                thumb.append(",");
            }
        }
        pics.clear();
        // Sends the recommendation id, this comment's id and author uid, the phone type, the input
        // text, the device tail and the joined pictures.
        HttpUtil.getInstance().userRecAppCommnet(UserMgr.getInstance().getUid(), data.getRec_id(), data.getId(), data.getUid(), PhoneUtil.phone_type, et_input.getText().toString(), PhoneUtil.getSpTail(getActivity()), thumb.toString(), new ResultCallback<Comment>() {
            @Override
            public void onSuccess(ResultEntity<Comment> resultEntity) {
                dismissProgress();
                et_input.setText(null);
                // Scrolls to the current item count, the end of the list as it was before the
                // reload triggered below.
                rc_comment.smoothScrollToPosition(commentSubAdapter.getItemCount());
                EventBus.getDefault().post(new UpdateComment(2));
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // Progress is dismissed on failure as well, after the base callback's own failure
                // handling.
                dismissProgress();
            }
        });
    }

    /**
     * Runs on the main thread. Type 2 resets c_page to 0, so the next fetch asks for page one,
     * which replaces the list and updates both counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComment(UpdateComment updateComment) {
        if (updateComment.getType() == 2) {
            c_page = 0;
            getRecCommentReply();
        }
    }
}
