/*
 * Lists the comments on one Special, lets the user sort them, and posts new top-level comments.
 * initView reads the Special from the "special" extra. It also wires the list, the six-column
 * point menu, the sort radio group and the paging listener. initData loads page 1. getTopicComment
 * fetches 20 per page in the current order, replacing the list on page 1 and appending later
 * pages. A sort change, a successful post or an UpdateComment(3) event each reset c_page to 0, so
 * the list reloads from the start.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.CommentSpecialAdapter;
import com.evdanex.qiyou.adapter.PointMenuTailAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.entity.Events.UpdateComment;
import com.evdanex.qiyou.entity.Special;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.SysUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 攻略评论界面
 */
public class CommentSpecialActivity extends CommentBaseActivity {
    /**
     * These view fields are package-visible because CommentSpecialActivity_ViewBinding assigns
     * them directly.
     */
    @BindView(R.id.rc_comment)
    RecyclerView rc_comment;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_input)
    TextView et_input;
    @BindView(R.id.main)
    View main;
    @BindView(R.id.scroll)
    View scroll;
    @BindView(R.id.rc_point_menu)
    RecyclerView rc_point_menu;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.comment_count)
    TextView comment_count;
    @BindView(R.id.rg_order)
    RadioGroup rg_order;
    @BindView(R.id.order_1)
    RadioButton order_1;
    @BindView(R.id.order_2)
    RadioButton order_2;
    @BindView(R.id.order_3)
    RadioButton order_3;

    private CommentSpecialAdapter commentSpecialAdapter;
    private boolean menuIsVisi;
    /**
     * Holds only the most recently fetched page, not the whole list.
     */
    private List<Comment> data;
    private Special special;
    /**
     * null asks for the default order. Otherwise it is "reply_count" or "createtime", set by the
     * radio group.
     */
    private String order;
    /**
     * c_page is the last page requested and pageCount the total from the last response, or 0
     * without page info.
     */
    private int pageCount, c_page;

    /**
     * The Special must be Serializable, since initView reads it back with getSerializableExtra.
     */
    public static void startActivityQuick(Context context, Special special) {
        Intent intent = new Intent(context, CommentSpecialActivity.class);
        intent.putExtra("special", special);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_commentresspecial;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Tells the base class to use EventBus, so that updateComment can receive UpdateComment
        // events.
        return true;
    }

    @OnClick({R.id.menu, R.id.em_gray, R.id.commit_comment})
    public void onClick(View view) {
        // The login check covers all three buttons before the switch runs.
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
            case R.id.commit_comment:
                // Posting starts with checkPhoto from the base class rather than calling
                // commitComment directly.
                checkPhoto();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // special is read once here and used by every later fetch and post. A missing extra makes
        // the next line throw.
        special = (Special) getIntent().getSerializableExtra("special");
        title.setText(special.getName());


        rc_comment.setLayoutManager(new LinearLayoutManager(this));
        commentSpecialAdapter = new CommentSpecialAdapter(this);
        rc_comment.setAdapter(commentSpecialAdapter);

        // An editor action posts a non-empty comment once per key press; returning false lets the default handling go on.
        et_input.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            // checkText returns true for empty input, so only non-empty text is posted.
            if (!checkText()) {
                commitComment();
            }
            return false;
        });

        // Six columns, matching the six passed to the GridX decoration.
        rc_point_menu.setLayoutManager(new GridLayoutManager(this, 6));
        rc_point_menu.addItemDecoration(new GridX(this, 6, 6));
        PointMenuTailAdapter pointMenuTailAdapter = new PointMenuTailAdapter(this);
        rc_point_menu.setAdapter(pointMenuTailAdapter);

        rg_order.setOnCheckedChangeListener((group, checkedId) -> {
            // All three labels are reset to normal, and only the chosen one is made bold below.
            order_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // Resetting to 0 makes the fetch below request page 1, which replaces the list in the
            // new order.
            c_page = 0;
            switch (checkedId) {
                case R.id.order_1:
                    order = null;
                    getTopicComment();
                    order_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case R.id.order_2:
                    order = "reply_count";
                    getTopicComment();
                    order_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case R.id.order_3:
                    order = "createtime";
                    getTopicComment();
                    order_3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
            }
        });

        // Loads the next page when the last row binds and pages remain; with pageCount 4 and
        // c_page 2 it requests page 3.
        commentSpecialAdapter.addItemListener((holder, position, obj) -> {
            if (position == commentSpecialAdapter.getDataSet().size() - 1) {
                if (c_page < pageCount) {
                    getTopicComment();
                }
            }
        });
    }

    @Override
    protected boolean checkText() {
        // Returns true when there is nothing to post. "   " trims to empty and gives true, while
        // "ok" gives false.
        String inputMsg = et_input.getText().toString().trim();
        if (TextUtils.isEmpty(inputMsg) || inputMsg.length() < 1) {
            return true;
        }
        return false;
    }

    @Override
    protected void initData() {
        super.initData();

        getTopicComment();
    }

    /**
     * 读取攻略评论列表
     */
    private void getTopicComment() {
        // Advanced before the request, so page 1 is sent after a reset to 0.
        c_page++;
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getTopicComment(uid, special.getId(), String.valueOf(c_page), "20", order, new ResultCallback<List<Comment>>() {
            @Override
            public void onSuccess(ResultEntity<List<Comment>> result) {
                if (result.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = result.getPageInfo().getPageCount();
                    // Shows pageCount × 20 through UnitUtil.pin; 3 pages show 60. It is updated
                    // only when page info is present.
                    comment_count.setText(UnitUtil.pin(String.valueOf(pageCount * Integer.parseInt("20"))));
                }

                data = result.getData();
                // Page 1 replaces the adapter's contents, and later pages are appended.
                if (c_page == 1) {
                    commentSpecialAdapter.initData(data);
                } else {
                    commentSpecialAdapter.addAll(data);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The point menu is hidden on every resume, and menuIsVisi is reset to match.
        rc_point_menu.setVisibility(View.GONE);
        menuIsVisi = false;
    }

    @Override
    protected void commitComment() {
        // Login is checked again here, since this method is reached through the base class as well
        // as through onClick.
        if (!UserMgr.getInstance().isLogin()) {
            DialogUtil.showGotoLoginActivity(getActivity());
            return;
        }

        showProgress();

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < pics.size(); i++) {
            builder.append(pics.get(i));
            if (i < pics.size() - 1) {
                builder.append(",");
            }
        }
        // pics is emptied once its entries are joined, e.g. [a, b] becomes "a,b", so the next post
        // starts empty.
        pics.clear();

        SysUtil.hide(this, et_input);

        String content = et_input.getText().toString();
        String uid = UserMgr.getInstance().getUid();
        String tid = special.getId();
        // cid and replyuid are null here, whereas the reply screen sends the comment's id and
        // author.
        String cid = null;
        String replyuid = null;
        String channel = PhoneUtil.phone_type;
        String token = PhoneUtil.getSpTail(getActivity());
        HttpUtil.getInstance().commentTopic(uid, tid, cid, replyuid, channel, content, token, builder.toString(), new ResultCallback<Comment>() {
            @Override
            public void onSuccess(ResultEntity<Comment> result) {
                dismissProgress();

                rc_comment.smoothScrollToPosition(commentSpecialAdapter.getItemCount());
                et_input.setText(null);

                // After a successful post the list reloads from page 1 so the new comment shows
                // up.
                c_page = 0;
                getTopicComment();
            }
        });
    }

    /**
     * 有新的评论的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComment(UpdateComment e) {
        // Events of any type other than 3 leave the list alone.
        if (e.getType() != 3) {
            return;
        }
        c_page = 0;
        getTopicComment();
    }
}
