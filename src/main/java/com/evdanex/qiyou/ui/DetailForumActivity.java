/*
 * Shows one forum board: a header with the board's name, icon, counts and hosts, pinned and
 * announcement posts, category tabs, and a paged post list with native express ads mixed in.
 * forumDetail fills the header and the pinned list, while getPostsList fetches pages of posts for
 * the current order_type, cate_id and c_page. Tab changes, radio changes, pull-to-refresh,
 * scrolling to the last item, results from the send screens and UpdatePointList events all reset
 * or advance c_page and then call getPostsList. Ads are requested only for non-members, and
 * mIsLoading keeps a second ad request from starting while one is pending.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.ADPointAdapter;
import com.evdanex.qiyou.adapter.ForumHostAdapter;
import com.evdanex.qiyou.adapter.TOPAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Cate;
import com.evdanex.qiyou.entity.DetailForum;
import com.evdanex.qiyou.entity.Events.UpdatePointList;
import com.evdanex.qiyou.entity.Forum;
import com.evdanex.qiyou.entity.ForumHost;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.entity.QianDao;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.entity.UserHome;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.LogUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.AppComNesdScroll;
import com.evdanex.qiyou.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类描述: 贴子列表页：详情页
 **/
public class DetailForumActivity extends BaseCompatActivity implements NativeExpressAD.NativeExpressADListener {

    private static final String TAG = DetailForumActivity.class.getSimpleName();

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.forum_head)
    RoundImageView forum_head;
    @BindView(R.id.forum_name)
    TextView forum_name;
    @BindView(R.id.forum_desc)
    TextView forum_desc;
    @BindView(R.id.forum_desc1)
    TextView forum_desc1;
    @BindView(R.id.forum_users_host)
    RecyclerView forum_users_host;
    @BindView(R.id.rb_recomm)
    RadioButton rb_recomm;
    @BindView(R.id.rb_follow)
    RadioButton rb_follow;
    @BindView(R.id.refresh_rec)
    SmartRefreshLayout refresh_rec;
    @BindView(R.id.rc_points)
    RecyclerView rc_points;
    @BindView(R.id.sc_root)
    AppComNesdScroll sc_root;
    @BindView(R.id.point_cate)
    TabLayout point_cate;
    @BindView(R.id.goto_top)
    ImageView goto_top;
    @BindView(R.id.choice_point_cate)
    View choice_point_cate;
    @BindView(R.id.rc_gonggao)
    RecyclerView rc_gonggao;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.gonggao)
    View gonggao;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.rg_button)
    RadioGroup rg_button;
    @BindView(R.id.gonggao_title)
    TextView gonggao_title;
    @BindView(R.id.fatie)
    View fatie;
    @BindView(R.id.qiandao)
    TextView qiandao;
    @BindView(R.id.no_data)
    TextView no_data;
    @BindView(R.id.no_data_gonggao)
    TextView no_data_gonggao;

    /**
     * Board id read from the launch intent's "forum_id" extra and sent with every board request.
     */
    private String forum_id;
    /**
     * Id of the announcement post found in the last forumDetail result; the announcement row is
     * made visible only when this is set.
     */
    private String gonggao_id;
    private ForumHostAdapter forumHostAdapter;
    private ADPointAdapter pointAdapter;
    private TOPAdapter TOPAdapter;
    private Forum dataForum;
    /**
     * Full host list from the server; only the first four are shown, but tv_gonggao checks the
     * current user against all of them.
     */
    private List<ForumHost> forum_host;
    private List<Point> posts;
    private List<Cate> cateList;
    private String order_type;//请求方式 0 关注，1推荐
    /**
     * Total page count from the last list response, or 0 when it had no page info; used to stop
     * loading more pages.
     */
    private int pageCount;
    private List<Point> dataPoint;
    /**
     * Selected category id, or null for the first "all" tab.
     */
    private String cate_id;
    /**
     * Page number of the latest list request; callers reset it to 0 because getPostsList
     * increments it before sending, so the next request asks for page 1.
     */
    private int c_page;
    /**
     * Current user from getUserHome; fatie needs a non-empty head image on it.
     */
    private User user;
    private boolean mIsLoading = false;//防止重复加载

    /**
     * Starts this screen; the "forum_id" extra set here is the one initView reads.
     */
    public static void startActivityQuick(Context context, String forum_id) {
        Intent intent = new Intent(context, DetailForumActivity.class);
        intent.putExtra("forum_id", forum_id);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_detailcommunityclassify;
    }

    @Override
    protected void initView() {
        // Placeholder title that forumDetail replaces with the board name on success.
        title.setText("板块名称");
        search.setVisibility(View.VISIBLE);
        forum_id = getIntent().getStringExtra("forum_id");
        forum_users_host.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        forumHostAdapter = new ForumHostAdapter(this);
        forum_users_host.setAdapter(forumHostAdapter);

        rc_gonggao.setLayoutManager(new LinearLayoutManager(this));
        TOPAdapter = new TOPAdapter(this);
        rc_gonggao.setAdapter(TOPAdapter);

        // Expands or collapses the pinned list; for example with 5 pinned posts, checking shows
        // all 5 and unchecking shows the first 3. With 3 or fewer, the full list is shown and the
        // box is hidden.
        checkbox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (toplist.size() > 3) {
                if (b) {
                    TOPAdapter.initData(toplist);
                    checkbox.setText("收起");
                } else {
                    TOPAdapter.initData(toplist.subList(0, 3));
                    checkbox.setText("展开");
                }
            } else {
                TOPAdapter.initData(toplist);
                checkbox.setVisibility(View.GONE);
            }
        });

        rc_points.setLayoutManager(new LinearLayoutManager(this));
        pointAdapter = new ADPointAdapter(this);
        rc_points.setAdapter(pointAdapter);
        // Posted so it runs after layout, when sc_root has a real height to copy onto the post
        // list.
        rc_points.post(() -> {
            ViewGroup.LayoutParams layoutParams = rc_points.getLayoutParams();
            layoutParams.height = sc_root.getHeight();
            rc_points.requestLayout();
        });

        // When categories exist, adding the first tab selects it, which runs this listener and so
        // starts the first post request.
        point_cate.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                c_page = 0;
                if (position == 0) {
                    cate_id = null;
                } else {
                    // Tab 0 is the "all" tab added before the categories, so tab n maps to
                    // cateList[n - 1].
                    cate_id = cateList.get(position - 1).getId();
                }

                if (rb_recomm.isChecked()) {
                    order_type = "1";
                    getPostsList();
                } else {
                    // Checking the recommend button fires the radio group listener, which sets
                    // order_type to "1" and loads; calling getPostsList here as well would send a
                    // second request.
                    rg_button.check(R.id.rb_recomm);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each switch resets to page 1, bolds only the chosen button and reloads with order "1"
        // for recommend or "0" for follow.
        rg_button.setOnCheckedChangeListener((radioGroup, i) -> {
            rb_follow.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rb_recomm.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            c_page = 0;
            switch (i) {
                case R.id.rb_recomm: {
                    order_type = "1";
                    rb_recomm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    getPostsList();
                    break;
                }
                case R.id.rb_follow: {
                    order_type = "0";
                    getPostsList();
                    rb_follow.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                }
            }
        });

        // A full refresh: the adapter's ad views are destroyed and dropped, the pinned list is
        // emptied so forumDetail can rebuild it without duplicates, and the post list starts again
        // at page 1.
        refresh_rec.setOnRefreshListener(refreshLayout -> {
            c_page = 0;
            List<NativeExpressADView> allADViews = pointAdapter.getmAllADViews();
            if(allADViews != null) {
                for (NativeExpressADView allADView : allADViews) {
                    allADView.destroy();
                }
            }
            pointAdapter.clearADViews();
            toplist.clear();
            TOPAdapter.removeAll();
            forumDetail();
            getPostsList();
        });

        // Paging trigger: when the item bound is the last one in the adapter and pages remain, the
        // next page is fetched. For example with pageCount 3 and c_page 1, binding the last item
        // requests page 2.
        pointAdapter.addItemListener((holder, type, item) -> {
            if (type == pointAdapter.getDataSet().size() - 1 && c_page < pageCount) {
                LogUtil.e("initView: " + type);
                getPostsList();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        forumDetail();//请求板块详情帖子列表
        getPostsCate();//请求帖子分类
        getUserHome();
        // mIsLoading is set before the first ad request so getPostsList does not start another
        // until onADLoaded or onNoAD clears it.
        if (needShowAD()) {// 判断是否需要显示广告，比如会员不需要广告
            mIsLoading = true;
            initNativeExpressAD();
        }
    }

    private void initNativeExpressAD() {
        // Full-width ads whose height follows their content; results arrive through this
        // activity's NativeExpressADListener methods.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        mADManager = new NativeExpressAD(getActivity(), adSize, "YOUR_AD_POS_ID", this);
        mADManager.loadAD(AD_COUNT);

    }
    private NativeExpressAD mADManager;
     /**
      * Number of ads asked for per load; getPostsList only asks again while the adapter holds
      * fewer rich ads than this.
      */
     public static final int AD_COUNT = 3;

    private boolean needShowAD(){
       return !UserMgr.getInstance().isMember();
    }

    /**
     * Loads the current user's profile and copies membership, grade and uid into UserMgr; the
     * grade feeds the posting check in onClick and membership feeds needShowAD.
     */
    private void getUserHome() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getUserHome(uid, uid, new ResultCallback<UserHome>() {
            @Override
            public void onSuccess(ResultEntity<UserHome> result) {
                user = result.getData().getUser();
                if (user != null) {
                    // Other EventBus subscribers receive the fresh User object.
                    EventBus.getDefault().post(user);
                    UserMgr.getInstance().setIs_member(user.getIs_member());
                    UserMgr.getInstance().setGrade_id(user.getGrade_id());
                    UserMgr.getInstance().setUid(user.getUid());
                }
            }
        });
    }

    /**
     * One handler for all clickable views, chosen by view id.
     */
    @OnClick({R.id.tv_gonggao, R.id.point_cancel, R.id.forum, R.id.tv_daren,
            R.id.goto_top, R.id.qiandao, R.id.search, R.id.gonggao, R.id.fatie,
            R.id.point_video, R.id.point_text, R.id.point_9
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fatie:
                // Labeled block so each check can leave it with break fatie and fall through to
                // the outer break.
                fatie:
                {
                    if (!UserMgr.getInstance().isLogin()) {

                        // After a successful login the dialog's callback reloads the profile so
                        // grade and head image are known.
                        DialogUtil.showGotoLoginActivity(DetailForumActivity.this, () -> getUserHome());
                        return;
                    }

                    // Board data has not arrived yet; it is requested again and this tap does
                    // nothing else.
                    if (dataForum == null) {
                        forumDetail();
                        return;
                    }
                    // A null grade requirement opens the post-type chooser with no grade or
                    // head-image check.
                    if (dataForum.getGrade_id() == null) {
                        choice_point_cate.setVisibility(View.VISIBLE);
                        fatie.setVisibility(View.GONE);
                        goto_top.setVisibility(View.GONE);
                        break fatie;
                    }
                    // Blocks posting when the board has an empty grade or a grade above the
                    // user's, with an empty user grade counted as "0". For example board grade "3"
                    // and user grade "" gives 3 > 0, so the toast is shown.
                    if (TextUtils.isEmpty(dataForum.getGrade_id()) || Integer.parseInt(dataForum.getGrade_id()) > Integer.parseInt(TextUtils.isEmpty(UserMgr.getInstance().getGrade_id()) ? "0" : UserMgr.getInstance().getGrade_id())) {
                        ToastUtil.show("本板块发帖要求等级：" + (TextUtils.isEmpty(dataForum.getGrade_id()) ? "未开放" : dataForum.getGrade_id()));
                        break fatie;
                    }
                    // Only a user whose profile has a head image gets the chooser; otherwise the
                    // toast below is shown.
                    if (user != null && !TextUtils.isEmpty(user.getHead())) {
                        choice_point_cate.setVisibility(View.VISIBLE);
                        fatie.setVisibility(View.GONE);
                        goto_top.setVisibility(View.GONE);
                        break fatie;
                    }
                    ToastUtil.show("没头像不能发帖哦～");
                }
                break;
            case R.id.tv_gonggao:
                // "1" marks the current user as one of this board's hosts, "0" otherwise; the
                // value is passed on to the announcement screen.
                String grade = "0";
                if (forum_host != null)
                for (ForumHost forumHost : forum_host) {
                    if (TextUtils.equals(forumHost.getUid(), UserMgr.getInstance().getUid())) {
                        grade = "1";
                        break;
                    }
                }
                GongGaoActivity.startActivityQuick(this, forum_id, grade);
                break;
            // Closes the post-type chooser and restores the post and scroll-to-top buttons hidden
            // when it opened.
            case R.id.point_cancel:
                choice_point_cate.setVisibility(View.GONE);
                fatie.setVisibility(View.VISIBLE);
                goto_top.setVisibility(View.VISIBLE);
                break;
            case R.id.forum:
                ForumDescActivity.startActivityQuick(this, forum_id);
                break;
            case R.id.tv_daren:
                DaRenHouseActivity.startActivityQuick(this, forum_id);
                break;
            case R.id.gonggao:
                DetailPointActivity.startActivityQuick(this, gonggao_id, forum_id, "0");
                break;
            case R.id.goto_top:
                rc_points.smoothScrollToPosition(0);
                break;
            case R.id.qiandao:
                // Disabled before the request so repeated taps do not send more sign-ins.
                qiandao.setClickable(false);
                qiandao();
                break;
            case R.id.search:
                SearchPointActivity.startActivityQuick(this);
                break;
            case R.id.point_video:
                // Request code 888 is matched in onActivityResult to reload the list after a post
                // is sent.
                SendPointVideoActivity.startActivityQuickFor(this, forum_id, 888);
                break;
            case R.id.point_text:
                SendPointTextActivity.startActivityQuickFor(this, forum_id, 888);
                break;
            case R.id.point_9:
                SendPoint9Activity.startActivityQuickFor(this, forum_id, 888);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the category tabs; an "all" tab is added first, so tab positions are one ahead of
     * cateList indexes.
     */
    private void getPostsCate() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getPostsCate(uid, forum_id, new ResultCallback<List<Cate>>() {
            @Override
            public void onSuccess(ResultEntity<List<Cate>> result) {
                cateList = result.getData();
                if (cateList.size() == 0) {
                    ToastUtil.show("当前板块无分类");
                } else {
                    point_cate.addTab(point_cate.newTab().setText("全部"));
                    for (Cate cate : cateList) {
                        TabLayout.Tab tab = point_cate.newTab();
                        tab.setText(cate.getName());
                        point_cate.addTab(tab);
                    }
                }

            }
        });
    }

    /**
     * Pinned posts gathered by forumDetail; it is appended to, so refresh and updatePoint clear it
     * before calling forumDetail again.
     */
    private final List<Point> toplist = new ArrayList<>();

    /**
     * Loads board info and fills the header, hosts, sign-in state, announcement and pinned list.
     */
    private void forumDetail() {
        String uid = UserMgr.getInstance().getUid();
        showProgress();
        HttpUtil.getInstance().forumDetail(uid, forum_id, new ResultCallback<DetailForum>() {
            @Override
            public void onSuccess(ResultEntity<DetailForum> result) {
                dismissProgress();
                dataForum = result.getData().getForum();
                forum_host = result.getData().getForum_host();
                // At most four hosts are shown in the horizontal list.
                forumHostAdapter.initData(forum_host.size() > 4 ? forum_host.subList(0, 4) : forum_host);

                posts = result.getData().getPosts();
                // An is_signin of 1 means already signed in today, so the button is locked in its
                // signed state.
                if (dataForum.getIs_signin() == 1) {
                    qiandao.setText("已签到");
                    qiandao.setClickable(false);
                    qiandao.setSelected(true);
                }
                Point gonggao = null;
                // If several posts are marked as announcements, the last one in the list is the
                // one shown.
                for (Point post : posts) {
                    if ("1".equals(post.getIs_gonggao()))
                        gonggao = post;
                }
                if (gonggao != null) {
                    DetailForumActivity.this.gonggao.setVisibility(View.VISIBLE);
                    gonggao_title.setText(gonggao.getTitle());
                    gonggao_id = gonggao.getId();
                }

                for (Point post : posts) {
                    if ("1".equals(post.getIs_top())) {
                        toplist.add(post);
                    }
                }
                // More than three pinned posts shows the first three and the expand box; three or
                // fewer shows them all with the box hidden.
                if (toplist.size() > 3) {
                    checkbox.setVisibility(View.VISIBLE);
                    TOPAdapter.initData(toplist.subList(0, 3));
                } else if (toplist.size() == 0) {
                    checkbox.setVisibility(View.GONE);
                } else {
                    checkbox.setVisibility(View.GONE);
                    TOPAdapter.initData(toplist);
                }

                title.setText(dataForum.getName());
                ImgLoadUtil.load(forum_head, dataForum.getIcon());
                forum_name.setText(dataForum.getName());
                forum_desc.setText(UnitUtil.wan(dataForum.getHot_count()));
                forum_desc1.setText(UnitUtil.wan(dataForum.getPosts_count()));

                // If the box was left checked, unchecking it fires its listener, which collapses
                // the list back to three and resets its text.
                checkbox.setChecked(false);
            }
        });
    }

    /**
     * Sends the sign-in for this board and shows the reward dialog from the response.
     */
    private void qiandao() {
        String uid = UserMgr.getInstance().getUid();
        if (TextUtils.isEmpty(uid)) {
            ToastUtil.show("请登录");
            return;
        }
        HttpUtil.getInstance().forumSignIn(uid, forum_id, new ResultCallback<QianDao>() {
            @Override
            public void onSuccess(ResultEntity<QianDao> result) {
                // The response can arrive after the activity is gone, so its views are not touched
                // then.
                if (isDestroyed()) return;
                qiandao.setText("已签到");
                qiandao.setSelected(true);
                QianDao data = result.getData();
                DialogUtil.showQiandao(DetailForumActivity.this, data);
            }
        });
    }

    /**
     * Fetches page c_page + 1, 20 posts per page, for the current order and category, then asks
     * for more ads if needed.
     */
    private void getPostsList() {
        String uid = UserMgr.getInstance().getUid();
        // Incremented before the request, so c_page always holds the page just requested.
        c_page++;
        showProgress();
        HttpUtil.getInstance().getPostsList(uid, forum_id, null, order_type, cate_id,
                String.valueOf(c_page), "20", "0", null, new ResultCallback<List<Point>>() {
                    @Override
                    public void onSuccess(ResultEntity<List<Point>> result) {
                        dismissProgress();
                        refresh_rec.finishRefresh();
                        if (result.getPageInfo() != null) {
                            pageCount = result.getPageInfo().getPageCount();
                        } else {
                            pageCount = 0;
                        }

                        dataPoint = result.getData();

                        // Later pages are appended; page 1 replaces the list or, when empty, shows
                        // the no-data text instead.
                        if (c_page != 1) {
                            pointAdapter.addAllPost(dataPoint);
                        } else if (dataPoint.size() == 0) {
                            rc_points.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        } else {
                            // A short first page lets the list wrap its content; a full page fixes
                            // the list height to sc_root's height.
                            if (dataPoint.size() < Integer.parseInt("20")) {
                                rc_points.post(() -> {
                                    ViewGroup.LayoutParams layoutParams = rc_points.getLayoutParams();
                                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    rc_points.requestLayout();
                                });
                            } else {
                                rc_points.post(() -> {
                                    ViewGroup.LayoutParams layoutParams = rc_points.getLayoutParams();
                                    layoutParams.height = sc_root.getHeight();
                                    rc_points.requestLayout();
                                });
                            }

                            rc_points.setVisibility(View.VISIBLE);
                            no_data.setVisibility(View.GONE);

                            pointAdapter.initData(dataPoint);
                        }
                    }
                });
        // Ads are requested in parallel with the post request and only while none is pending and
        // fewer than AD_COUNT are held. When no ad manager exists yet, creating it also sends the
        // first load.
        if(needShowAD()){
            if (!mIsLoading && pointAdapter.getRichAD() < AD_COUNT) {
                mIsLoading = true;
                if(mADManager == null){
                    initNativeExpressAD();
                    return;
                }
                mADManager.loadAD(AD_COUNT);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The send screens are started with 888, so a matching request and result code means a
        // post was sent; the list reloads page 1 in follow order.
        if (requestCode == resultCode && resultCode == 888) {
            order_type = "0";
            c_page = 0;
            getPostsList();
        }
    }

    /**
     * Handles UpdatePointList on the main thread: the header and pinned list are rebuilt and the
     * follow list reloaded. If follow is not checked, checking it fires the radio listener, which
     * does the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePoint(UpdatePointList updatePostList) {
        toplist.clear();
        TOPAdapter.removeAll();
        forumDetail();
        if (rb_follow.isChecked()) {
            c_page = 0;
            getPostsList();
        } else {
            rb_follow.setChecked(true);
        }
    }

    /**
     * Returning true asks the base class to register this activity with EventBus, which
     * updatePoint depends on.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Clearing mIsLoading lets a later getPostsList call ask for ads again.
     */
    @Override
    public void onNoAD(AdError adError) {
        mIsLoading = false;
        Log.i(
                TAG,
                String.format(
                        "onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(),
                        adError.getErrorMsg()));
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Loaded ads go to the adapter, which places them among the posts and counts them for the
     * AD_COUNT check.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Log.i(TAG, "onADLoaded: " + list.size());
        mIsLoading = false;
        pointAdapter.addADViews(list);
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onRenderFail: " + nativeExpressADView.toString());
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADExposure: " + nativeExpressADView.toString());
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADClicked: " + nativeExpressADView.toString());
    }

    /**
     * A closed ad is removed from the adapter so its row disappears.
     */
    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADClosed: " + nativeExpressADView.toString());
        if(pointAdapter != null){
            pointAdapter.removeADView(nativeExpressADView);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADLeftApplication: " + nativeExpressADView.toString());
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADOpenOverlay: " + nativeExpressADView.toString());
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADCloseOverlay");
    }

    /**
     * Every ad view held by the adapter is destroyed before the activity finishes its own
     * teardown.
     */
    @Override
    public void onDestroy() {
        List<NativeExpressADView> allADViews = pointAdapter.getmAllADViews();
        if(allADViews != null) {
            for (NativeExpressADView allADView : allADViews) {
                allADView.destroy();
            }
        }
        super.onDestroy();
    }
}
