/*
 * Shows a recommended game with its reason and recommender, and below it a paged list of comments
 * with a box to post a new one. initView fills the header from the intent's lijianQiangGame and
 * wires the list, initData loads page 1, and reaching the last row pulls the next page through
 * getRecComment. Posting a comment, or a type 2 UpdateComment event, resets c_page to 0 and
 * reloads from page 1. All of these paths share c_page, pageCount and loading, which decide which
 * responses are kept.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.CommentRecAppAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.entity.Events.UpdateComment;
import com.evdanex.qiyou.entity.RecAppCommnet;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.entity.lijianQiangGame;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.DetailGameShunt;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.SysUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * One recommendation (力荐): the game, who recommends it and why, and the comments on it.
 */
public class DetailRecAppInfoActivity extends BaseCompatActivity {

    private lijianQiangGame data;
    private RecyclerView rc_comment;
    private TextView no_data;
    private EditText et_input;
    private CommentRecAppAdapter commentRecAppAdapter;
    /**
     * Last page number requested, counted from 1. The value 0 means nothing has been requested
     * yet, so the next getRecComment asks for page 1.
     */
    private int c_page;
    /**
     * Total pages reported by the server. It is 0 when the response has no page info, and then
     * c_page can never be below it, so paging stops.
     */
    private int pageCount;
    /**
     * True while the newest page request is outstanding, so the row listener does not start a
     * second one.
     */
    private boolean loading;

    public static void startActivityQuick(Context context, lijianQiangGame data) {
        Intent intent = new Intent(context, DetailRecAppInfoActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_detail_recappinfo;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts this screen into EventBus registration, which the @Subscribe method updateComment
        // relies on to receive events.
        return true;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("推荐详情");
        data = (lijianQiangGame) getIntent().getSerializableExtra("data");
        BaseApp app = data.getApp();
        ImgLoadUtil.load((ImageView) findViewById(R.id.game_head), app.getIcon());
        ((TextView) findViewById(R.id.game_name)).setText(app.getName());
        ((TextView) findViewById(R.id.game_desc)).setText("推荐理由：" + data.getRec_reason());
        findViewById(R.id.ll_game).setOnClickListener(v -> DetailGameShunt.gotoGame(this, app, null));
        User user = data.getUser();
        // The recommender may be absent; then the user header stays empty and gets no click
        // handler.
        if (user != null) {
            ImgLoadUtil.load((ImageView) findViewById(R.id.user_head), user.getHead());
            ((TextView) findViewById(R.id.user_name)).setText(user.getName());
            findViewById(R.id.user_head).setOnClickListener(v -> DetailUserActivity.startActivityQuick(this, data.getUid()));
        }
        no_data = findViewById(R.id.no_data);
        et_input = findViewById(R.id.et_input);
        rc_comment = findViewById(R.id.rc_comment);
        rc_comment.setLayoutManager(new LinearLayoutManager(this));
        commentRecAppAdapter = new CommentRecAppAdapter(this);
        rc_comment.setAdapter(commentRecAppAdapter);
        // Called per row. When the row is the last one loaded, no load is running and more pages
        // exist, the next page is fetched. Example: pageCount 3, c_page 1 and 20 rows shown, so
        // reaching row 19 requests page 2.
        commentRecAppAdapter.addItemListener((holder, position, item) -> {
            if (!loading && position == commentRecAppAdapter.getDataSet().size() - 1 && c_page < pageCount) {
                getRecComment();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(v -> comment());
    }

    @Override
    protected void initData() {
        getRecComment();
    }

    private void getRecComment() {
        // The page number is captured before the call so the callback can tell whether a newer
        // request, or a reset to page 1, has started since.
        c_page++;
        final int page = c_page;
        loading = true;
        HttpUtil.getInstance().getRecComment(UserMgr.getInstance().getUid(), data.getId(), String.valueOf(page), "20", new ResultCallback<List<RecAppCommnet>>() {
            @Override
            public void onSuccess(ResultEntity<List<RecAppCommnet>> result) {
                // Stale responses are dropped. If a refresh reset c_page and asked for page 1
                // while page 3 was in flight, page 3's answer arrives with page 3 != c_page 1 and
                // is ignored.
                if (page != c_page) {
                    return;
                }
                loading = false;
                pageCount = result.getPageInfo() == null ? 0 : result.getPageInfo().getPageCount();
                // Page 1 replaces the list and decides the empty-state label; later pages only
                // append and leave the label as page 1 set it.
                if (page == 1) {
                    no_data.setVisibility(result.getData().size() == 0 ? View.VISIBLE : View.GONE);
                    commentRecAppAdapter.initData(result.getData());
                } else {
                    commentRecAppAdapter.addAll(result.getData());
                }
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // loading is cleared only for the current request, so a late failure of a
                // superseded page cannot unblock paging for the newer one.
                if (page == c_page) {
                    loading = false;
                }
            }
        });
    }

    private void comment() {
        // The checks run in order, first login and then non-empty trimmed text; either failure
        // returns before any request is sent.
        if (!UserMgr.getInstance().isLogin()) {
            DialogUtil.showGotoLoginActivity(this);
            return;
        }
        String content = et_input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("还没输入内容呢！！");
            return;
        }
        SysUtil.hide(this, et_input);
        showProgress();
        HttpUtil.getInstance().userRecAppCommnet(UserMgr.getInstance().getUid(), data.getId(), null, null,
                PhoneUtil.phone_type, content, PhoneUtil.getSpTail(this), "", new ResultCallback<Comment>() {
                    @Override
                    public void onSuccess(ResultEntity<Comment> resultEntity) {
                        dismissProgress();
                        et_input.setText(null);
                        // After a successful post the list restarts from page 1, so the reload
                        // includes the new comment.
                        c_page = 0;
                        getRecComment();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComment(UpdateComment updateComment) {
        // Only UpdateComment events of type 2 reload the list; other types are ignored. The
        // handler runs on the main thread, so it can touch c_page and the views directly.
        if (updateComment.getType() == 2) {
            c_page = 0;
            getRecComment();
        }
    }
}
