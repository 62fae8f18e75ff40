/*
 * Shows a game sheet page: a header with sheet and author info and its counts, the sheet's app
 * list, and a paged comment list sorted by all, hot or newest. initView sets up both lists, the
 * sort radio group and a load-more hook. initData loads the sheet info and checks rb_all, whose
 * listener requests the first comment page. getSheetInfo stores its result in data, and the
 * collect, like, follow, share, write and author actions all read that field. Each successful
 * action refetches the info to refresh the header. Comment paging shares state between the radio
 * listener, the load-more hook, the event handler and the response callback: c_page, pageCount and
 * order.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.CommentSheetAdapter;
import com.evdanex.qiyou.adapter.GameCompatAdapter2;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.entity.Events.UpdateComment;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.SheetInfo;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.LoginUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.widget.AppComNesdScroll;
import com.evdanex.qiyou.widget.RoundImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailGameListActivity extends BaseCompatActivity {

    @BindView(R.id.sheet_name)
    TextView sheet_name;

    @BindView(R.id.follow_user)
    TextView follow_user;

    @BindView(R.id.sheet_desc)
    TextView sheet_desc;

    @BindView(R.id.sheet_goodCount)
    TextView sheet_goodCount;

    @BindView(R.id.sheet_comment)
    TextView sheet_comment;

    @BindView(R.id.sheet_collect)
    TextView sheet_collect;

    @BindView(R.id.sheet_head)
    RoundImageView sheet_head;

    @BindView(R.id.user_head)
    RoundImageView user_head;

    @BindView(R.id.sheet_user_name)
    TextView sheet_user_name;

    @BindView(R.id.sheet_comment_count)
    TextView sheet_comment_count;

    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_hot)
    RadioButton rb_hot;
    @BindView(R.id.rb_new)
    RadioButton rb_new;

    @BindView(R.id.rg_order)
    RadioGroup rg_order;

    @BindView(R.id.rc_detail)
    RecyclerView rc_detail;
    @BindView(R.id.rc_detail_recommend)
    RecyclerView rc_detail_recommend;

    @BindView(R.id.app_scroll)
    AppComNesdScroll app_scroll;

    @BindView(R.id.ll_scroll_head)
    LinearLayout ll_scroll_head;

    @BindView(R.id.no_data)
    TextView no_data;

    @BindView(R.id.back)
    TextView back;

    //全部
    @BindView(R.id.ll_all)
    LinearLayout ll_all;

    /**
     * Read from the "sheet_id" extra in initView and sent with every sheet and comment request.
     */
    private String sheet_id;
    /**
     * Sort key sent with comment requests: null for all, "reply_count" for hot, "createtime" for
     * newest.
     */
    private String order;
    /**
     * Total comment pages reported by the last response. It is 0 when the response has no page
     * info, and 0 stops any further loading.
     */
    private int pageCount;
    /**
     * Number of the last comment page requested, starting at 1. Zero means a reset: the next
     * request fetches page 1 and replaces the list.
     */
    private int c_page;


    private GameCompatAdapter2 gameCompatAdapter2;
    private CommentSheetAdapter commentSheetAdapter;
    /**
     * Latest sheet info. It stays null until the first getSheetInfo success, and the click actions
     * check it before using it.
     */
    private SheetInfo data;

    public static void startActivityQuick(Context context, String id) {
        Intent intent = new Intent(context, DetailGameListActivity.class);
        intent.putExtra("sheet_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        Drawable drawable = getResources().getDrawable(R.mipmap.tip_left_white);
        // The drawable needs explicit bounds, or setCompoundDrawables shows nothing.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //设置图片按钮左侧
        back.setCompoundDrawables(drawable, null, null, null);

        sheet_id = getIntent().getStringExtra("sheet_id");
        rc_detail.setLayoutManager(new LinearLayoutManager(this));
        rc_detail.setAdapter(gameCompatAdapter2 = new GameCompatAdapter2(this));

        rc_detail_recommend.setLayoutManager(new LinearLayoutManager(this));
        rc_detail_recommend.setAdapter(commentSheetAdapter = new CommentSheetAdapter(this));
        // The post runs after layout, when the heights are known. It sizes the comment list to the
        // scroll view's height minus the header block; for example, 1800 − 600 gives a list 1200
        // pixels tall.
        rc_detail_recommend.post(() -> {
            ViewGroup.LayoutParams layoutParams = rc_detail_recommend.getLayoutParams();
            layoutParams.height = app_scroll.getHeight() - ll_scroll_head.getHeight();
            rc_detail_recommend.requestLayout();
        });
        // The group fires this only when the checked button changes, so tapping the
        // already-checked sort does not reload.
        rg_order.setOnCheckedChangeListener((radioGroup, i) -> {
            rb_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rb_hot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rb_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // Reset before the request so getSheetComment asks for page 1 and the callback
            // replaces the list instead of appending to it.
            c_page = 0;
            switch (i) {
                case R.id.rb_all:
                    //全部
                    order = null;
                    getSheetComment();
                    rb_all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case R.id.rb_hot:
                    //热门
                    order = "reply_count";
                    getSheetComment();
                    rb_hot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case R.id.rb_new:
                    //最新
                    order = "createtime";
                    getSheetComment();
                    rb_new.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
            }
        });


        commentSheetAdapter.addItemListener(new QuicklyAdapter.ItemListener<Comment>() {
            @Override
            public void onItemListener(BaseHolder holder, int position, Comment item) {
                // Binding the last item loads the next page until c_page reaches pageCount. With
                // pageCount 3, loading stops once page 3 has been requested. With pageCount 0,
                // nothing more is fetched.
                if (position == commentSheetAdapter.getDataSet().size() - 1) {
                    if (c_page >= pageCount) {
                        return;
                    }
                    getSheetComment();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getSheetInfo();
        // When this changes the checked button, the group listener sets order to null and requests
        // the first comment page.
        rb_all.setChecked(true);
    }

    private void getSheetComment() {
        // Pre-increment: after a reset to 0, the request is for page "1". The page size is fixed
        // at "20".
        ++c_page;
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance()
                .getSheetComment(uid, sheet_id, String.valueOf(c_page), "20", order, new ResultCallback<List<Comment>>() {
                    @Override
                    public void onSuccess(ResultEntity<List<Comment>> resultEntity) {
                        List<Comment> data = resultEntity.getData();
                        // A response without page info sets pageCount to 0, which blocks the
                        // load-more hook.
                        if (resultEntity.getPageInfo() == null) {
                            pageCount = 0;
                        } else {
                            pageCount = resultEntity.getPageInfo().getPageCount();
                        }
                        // c_page is read when the response arrives. For page 2 and later, the rows
                        // are appended. Page 1 either shows the no-data notice, when empty, or
                        // replaces the list contents.
                        if (c_page != 1) {
                            commentSheetAdapter.addAll(data);
                        } else {
                            if (data.size() == 0) {
                                no_data.setVisibility(View.VISIBLE);
                                rc_detail_recommend.setVisibility(View.GONE);
                            } else {
                                no_data.setVisibility(View.GONE);
                                rc_detail_recommend.setVisibility(View.VISIBLE);
                                commentSheetAdapter.initData(data);
                            }
                        }
                    }
                });
    }

    private void getSheetInfo() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getSheetInfo(uid, sheet_id, new ResultCallback<SheetInfo>() {
            @Override
            public void onSuccess(ResultEntity<SheetInfo> resultEntity) {
                data = resultEntity.getData();
                sheet_name.setText(data.getTitle());
                sheet_user_name.setText(data.getUser().getName());
                // An is_attention value of 0 shows "+关注" (follow); any other value shows "已关注"
                // (following).
                if (data.getIs_attention() == 0) {
                    follow_user.setText("+关注");
                } else {
                    follow_user.setText("已关注");
                }
                sheet_desc.setText(data.getDesc());
                // An empty count string falls back to a label. For example, a comment_count of ""
                // makes the button read "评论" while the count view below reads "0".
                sheet_comment.setText(data.getComment_count().length() == 0 ? "评论" : data.getComment_count());
                sheet_goodCount.setText(data.getZan_count().length() == 0 ? "赞" : data.getZan_count());
                sheet_collect.setText(data.getCollect_count().length() == 0 ? "收藏" : data.getCollect_count());
                sheet_comment_count.setText(data.getComment_count().length() == 0 ? "0" : data.getComment_count());
                List<BaseApp> apps = data.getApps();
                // The app list is replaced on every info load, including the reloads after like,
                // collect and follow.
                gameCompatAdapter2.initData(apps);
                ImgLoadUtil.load(sheet_head, data.getPic());
                ImgLoadUtil.load(user_head, data.getUser().getHead());
                int is_collect = data.getIs_collect();
                int is_zan = data.getIs_zan();
                sheet_collect.setSelected(is_collect == 0);
                sheet_goodCount.setSelected(is_zan == 0);
            }
        });
    }


    @OnClick({R.id.sheet_collect, R.id.shear_sheet, R.id.btn_goto_write, R.id.sheet_comment, R.id.sheet_goodCount, R.id.user_head, R.id.follow_user})
    public void onClick(View view) {
        // A single handler serves seven ids, so each case must be matched by view id.
        switch (view.getId()) {
            case R.id.sheet_collect:
                //收藏
                sheetCollect();
                break;
            case R.id.follow_user:
                attention();
                break;
            case R.id.shear_sheet:
                // Sharing needs the loaded info and the header image view; taps before the info
                // loads do nothing.
                if (data != null) {
                    DialogUtil.showSheetShearTo(DetailGameListActivity.this, data, sheet_head);
                }
                break;
            case R.id.btn_goto_write:
                // Without loaded info, the tap goes through LoginUtil's toLogin and refetches the
                // sheet info in its callback. With loaded info, it opens the comment writer for
                // this sheet id and name.
                if (data == null) {
                    LoginUtil.getInstance(this).toLogin(()->{
                        getSheetInfo();
                    });
                } else {
                    WriteCommentActivity.startActivityQuick(DetailGameListActivity.this, sheet_id, 0, data.getName(), 0, 1);}
                break;
            case R.id.sheet_comment:
                // Scrolls just past the app list so the comments reach the top. For example, with
                // a list height of 900 and scrollY of 300, it scrolls by 600. If scrollY is
                // already at 900 or more, nothing moves.
                int scrollY = app_scroll.getScrollY();
                if (scrollY < rc_detail.getHeight()) {
                    int i = rc_detail.getHeight() - scrollY;
                    app_scroll.scrollBy(0, i);
                }
                break;
            case R.id.sheet_goodCount:
                //点赞
                sheetZan();
                break;
            case R.id.user_head:
                // Does nothing until the info has loaded.
                if (data != null) {
                    DetailUserActivity.startActivityQuick(getActivity(), data.getUid());
                }
        }
    }

    private void attention() {
        if (data == null) {
            return;
        }
        // Needs the sheet author's uid from data. On success, the info is refetched so the follow
        // label updates.
        HttpUtil.getInstance()
                .attention(UserMgr.getInstance().getUid(), data.getUid(), "0", new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> resultEntity) {
                        getSheetInfo();
                    }
                });
    }

    private void sheetZan() {
        if (data == null) {
            return;
        }
        // Sends the sheet's id from data. On success, the refetched info updates the like count
        // and its selected state.
        HttpUtil.getInstance().zan(UserMgr.getInstance().getUid(), data.getId(), "0", new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> resultEntity) {
                getSheetInfo();
            }
        });
    }

    private void sheetCollect() {
        if (data == null) {
            return;
        }
        // Sends the sheet's id from data. On success, the refetched info updates the collect count
        // and its selected state.
        HttpUtil.getInstance()
                .collect(UserMgr.getInstance().getUid(), data.getId(), "0", new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> resultEntity) {
                        getSheetInfo();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComment(UpdateComment comment) {
        // On a type 1 comment event, it reloads the header, then restarts the comments at page 1
        // with order null. The checked sort button is left unchanged.
        if (comment.getType() == 1) {
           getSheetInfo();
            c_page = 0;
            order = null;
            getSheetComment();
        }
    }

    @Override
    protected int getRes() {
        return R.layout.activity_detailgamelist;
    }

    @Override
    protected boolean isLight() {
        return false;
    }

    @Override
    protected int getStatusColorRes() {
        return R.color.status_bar;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
