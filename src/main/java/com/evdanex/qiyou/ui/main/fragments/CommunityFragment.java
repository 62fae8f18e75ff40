/*
 * Shows the community tab: a banner, a grid of forum shortcuts, and a paged list of posts mixed
 * with native express ads. homeData fills the banner and the grid. getPostsList fetches one page
 * of the current type ("1" recommended, "0" followed) and either replaces or appends the list,
 * depending on c_page. The radio group, pull-to-refresh, the last-item bind hook and the
 * UpdatePointList event each reset or advance c_page before calling it. Ads load only for
 * non-members, one load at a time, and their views are destroyed on refresh and in onDestroy.
 */
package com.evdanex.qiyou.ui.main.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.ADPointAdapter;
import com.evdanex.qiyou.adapter.ClassifyFollowAdapter;
import com.evdanex.qiyou.adapter.CommunityBannerAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.Events.UpdatePointList;
import com.evdanex.qiyou.entity.Forum;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.entity.SheQu;
import com.evdanex.qiyou.entity.SheQuActive;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.DetailForumActivity;
import com.evdanex.qiyou.ui.ForumManagerActivity;
import com.evdanex.qiyou.ui.SearchPointActivity;
import com.evdanex.qiyou.util.AppConfig;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityFragment extends BaseFragment implements NativeExpressAD.NativeExpressADListener {

    private static final String TAG = CommunityFragment.class.getSimpleName();

    @BindView(R.id.rc_community)
    RecyclerView rc_points;

    @BindView(R.id.rc_classify)
    RecyclerView rc_classify;

    @BindView(R.id.sc_root)
    NestedScrollView sc_root;

    @BindView(R.id.banner)
    Banner<SheQuActive, CommunityBannerAdapter> banner;

    @BindView(R.id.no_data)
    TextView no_data;

    @BindView(R.id.rg_button)
    RadioGroup rg_button;

    @BindView(R.id.statusBar)
    View statusBar;

    @BindView(R.id.refresh_rec)
    SmartRefreshLayout refresh_rec;

    @BindView(R.id.rb_recomm)
    RadioButton rb_recomm;

    @BindView(R.id.search)
    ImageView search;
    /**
     * Holds the last page of posts received, between the response arriving and its hand-off to the
     * adapter.
     */
    private List<Point> dataPoint;
    /**
     * Post list type sent with each request: "1" for the recommended tab, "0" for followed. Every
     * caller sets it before calling getPostsList.
     */
    private String type;
    private ClassifyFollowAdapter classifyFollowAdapter;
    /**
     * Last page requested. getPostsList increments it before sending, so resetting it to 0 makes
     * the next call fetch page 1 and replace the list instead of appending.
     */
    private int c_page;
    private ADPointAdapter pointAdapter;
    /**
     * Page count from the latest accepted response, or 0 when that response had no page info.
     * Load-more stops once c_page reaches it.
     */
    private int pageCount;
    /**
     * True while the grid shows every forum. homeData reads it, so a reload keeps the grid
     * expanded or collapsed as it was.
     */
    private boolean forumState;
    /**
     * Forums from the latest homeData response. It stays null until the first response, and
     * pull-to-refresh checks for that.
     */
    private List<Forum> forums;
    /**
     * True while an ad load is in flight. It is set before loadAD and cleared by onNoAD or
     * onADLoaded, so getPostsList does not start a second load.
     */
    private boolean mIsLoading = false;
    /**
     * Sequence number of the latest posts request. A response carrying an older number is dropped.
     */
    private int postsRequest;
    /**
     * Number of the latest request that has finished, by success or failure. Load-more waits until
     * it equals postsRequest, so only one page is fetched at a time.
     */
    private int loadedRequest;
    private NativeExpressAD mADManager;
    /**
     * Number of ads asked for per load, and also the threshold below which getPostsList asks for
     * more.
     */
    public static final int AD_COUNT = 3;

    // 全部圈子类
    private final List<Forum> forumsAll = new ArrayList<>();
    /**
     * First nine forums plus a blank placeholder Forum, whose cell the grid renders as "more".
     * forumsAll likewise ends with a placeholder, rendered as the collapse cell.
     */
    private final List<Forum> forums9 = new ArrayList<>();

    @Override
    protected int getRes() {
        return R.layout.fragment_main_community;
    }

    @Override
    protected boolean isRegister() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        // Sizes the spacer view to the status bar height so the content starts below it.
        statusBar.getLayoutParams().height = UnitUtil.getStatusBarHeight(Objects.requireNonNull(getActivity()));

        // 配置分类 列表
        rc_classify.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rc_classify.addItemDecoration(new GridX(getContext(), 5.0F, 5));
        classifyFollowAdapter = new ClassifyFollowAdapter(getActivity());
        rc_classify.setAdapter(classifyFollowAdapter);


        // 配置帖子列表
        rc_points.setLayoutManager(new LinearLayoutManager(getActivity()));
        pointAdapter = new ADPointAdapter(getActivity());
        rc_points.setAdapter(pointAdapter);

        banner.setLoopTime(2000);
        banner.start();


        // Posted so that sc_root has been laid out and reports its real height. The list then gets
        // a fixed height equal to that visible area.
        rc_points.post(() -> {
            rc_points.getLayoutParams().height = sc_root.getHeight();
            rc_points.requestLayout();
        });

        // Switching tabs resets to page 1 of the chosen type. Checking a button that is already
        // checked fires no change, which is why refresh handles that case itself.
        rg_button.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_follow:
                    c_page = 0;
                    type = "0";
                    getPostsList();
                    break;
                case R.id.rb_recomm:
                    c_page = 0;
                    type = "1";
                    getPostsList();
                    break;
                default:
                    break;
            }
        });

        refresh_rec.setOnRefreshListener(refreshLayout -> {

            // forums stays null until a homeData response arrives. Until then a refresh only
            // retries that request, and the spinner is stopped so it does not hang.
            if (forums == null) {
                homeData();
                ToastUtil.show("正在加载");
                refresh_rec.finishRefresh();
                return;
            }

            // Ad views from the previous round are destroyed and cleared, so the following
            // getPostsList can load fresh ones.
            c_page = 0;
            List<NativeExpressADView> views = pointAdapter.getmAllADViews();
            if (views != null) {
                for (NativeExpressADView adView : views) {
                    adView.destroy();
                }
            }
            pointAdapter.clearADViews();
            homeData();

            // If recommended is already checked, setChecked would not fire the listener, so the
            // request is made directly. Otherwise checking it triggers the listener, which loads
            // page 1.
            if (rb_recomm.isChecked()) {
                type = "1";
                getPostsList();
            } else {
                rb_recomm.setChecked(true);
            }
        });

        // Binds each grid cell. With 10 items the list is forums9, so the last cell (the
        // placeholder) becomes "more" and expands to forumsAll. With more than 10 the list is
        // forumsAll, and the last cell collapses back to forums9. Example: 14 forums give a
        // forums9 of 10 and a forumsAll of 15, so the toggle sits at pos 9 or pos 14.
        classifyFollowAdapter.addItemListener((holder, pos, bean) -> {

            // A list of exactly 10 can only be forums9, because homeData passes the raw list only
            // when it has 9 or fewer items.
            if (classifyFollowAdapter.getDataSet().size() == 10) {
                if (pos == 9) {
                    holder.setText(R.id.forum_name, "更多");
                    holder.loadImg(R.id.forum_head, R.mipmap.more);
                    holder.setOnclickListener(v -> {
                        forumState = true;
                        classifyFollowAdapter.initData(forumsAll);
                    });
                } else {
                    holder.loadImg(R.id.forum_head, bean.getIcon());
                    holder.setText(R.id.forum_name, bean.getName());
                    holder.setOnclickListener(v -> DetailForumActivity.startActivityQuick(getContext(), bean.getId()));
                }
            } else if (classifyFollowAdapter.getDataSet().size() > 10) {
                if (pos == classifyFollowAdapter.getDataSet().size() - 1) {
                    holder.setText(R.id.forum_name, "收起");
                    holder.loadImg(R.id.forum_head, R.mipmap.less);
                    holder.setOnclickListener(v -> {
                        // 收起为前九个
                        classifyFollowAdapter.initData(forums9);
                        forumState = false;
                    });
                } else {
                    holder.loadImg(R.id.forum_head, bean.getIcon());
                    holder.setText(R.id.forum_name, bean.getName());
                    holder.setOnclickListener(v -> DetailForumActivity.startActivityQuick(getContext(), bean.getId()));
                }
            } else {
                // Nine or fewer forums: every cell opens its forum, and there is no toggle.
                holder.loadImg(R.id.forum_head, bean.getIcon());
                holder.setText(R.id.forum_name, bean.getName());
                holder.setOnclickListener(v -> DetailForumActivity.startActivityQuick(getContext(), bean.getId()));
            }
        });

        // Load-more hook: binding the last post requests the next page, but only while pages
        // remain and no request is pending. Example: with pageCount 3 and c_page 1, page 2 is
        // fetched; at c_page 3 nothing happens.
        pointAdapter.addItemListener(((holder, pos, bean) -> {
            // 拉加载更多
            if (pos == pointAdapter.getDataSet().size() - 1) {
                if (c_page < pageCount && loadedRequest == postsRequest) {
                    getPostsList();
                }
            }
        }));
    }

    @Override
    protected void initData() {
        super.initData();

        homeData();


        // mIsLoading is set first so getPostsList does not start a second ad load while this one
        // is pending.
        if (needShowAD()) {
            mIsLoading = true;
            initNativeExpressAD();
        }

    }

    /**
     * Ads are shown only to users who are not members.
     */
    private boolean needShowAD() {
        return !UserMgr.getInstance().isMember();
    }

    /**
     * Loads the banner actives and the forum list for the current user and rebuilds the forum
     * grid. It does not touch the post list.
     */
    private void homeData() {

        String uid = UserMgr.getInstance().getUid();


        HttpUtil.getInstance().homeData(uid, new ResultCallback<SheQu>() {
            @Override
            public void onSuccess(ResultEntity<SheQu> result) {

                // Both derived lists are rebuilt from scratch on every response.
                forums9.clear();
                forumsAll.clear();


                SheQu sheQu = result.getData();
                List<SheQuActive> actives = sheQu.getActives();

                // An empty actives list hides the banner instead of giving it an empty adapter.
                if (actives.size() == 0) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    banner.setAdapter(new CommunityBannerAdapter(actives));
                }

                forums = sheQu.getForums();

                // When AppConfig.interceptor is set, the forum with one fixed name is dropped. The
                // remaining forums are copied back into forums, so the same list object ends up
                // filtered.
                if (AppConfig.interceptor) {
                    List<Forum> fList = new ArrayList<>();
                    for (int j = 0; j < forums.size(); j++) {
                        Forum forum = forums.get(j);
                        if (!TextUtils.equals(forum.getName(), "实用工具")) {
                            fList.add(forum);
                        }
                    }
                    forums.clear();
                    forums.addAll(fList);
                }

                // More than nine forums get the collapsible layout, opened in whichever state
                // forumState remembers. Nine or fewer are shown as they are.
                if (forums.size() > 9) {
                    forums9.addAll(forums.subList(0, 9));
                    forums9.add(new Forum());
                    forumsAll.addAll(forums);
                    forumsAll.add(new Forum());
                    if (forumState) {
                        classifyFollowAdapter.initData(forumsAll);
                    } else {
                        classifyFollowAdapter.initData(forums9);
                    }
                } else {
                    classifyFollowAdapter.initData(forums);
                }
            }
        });
    }

    /**
     * Fetches the next page of posts for type, with a page size of 19, and tops up ads when
     * needed. For a fresh list, callers set type and reset c_page to 0 first.
     */
    private void getPostsList() {
        showProgress();
        c_page += 1;
        // Each call takes a new number, and only the response matching the latest number is
        // applied.
        final int request = ++postsRequest;

        String uid = UserMgr.getInstance().getUid();

        HttpUtil.getInstance().getPostsList(uid, null, type, null, null, String.valueOf(c_page), "19", null, null, new ResultCallback<List<Point>>() {
            @Override
            public void onSuccess(ResultEntity<List<Point>> result) {
                // Runs before the stale check, so every successful response hides the progress
                // indicator.
                dismissProgress();
                if (request != postsRequest) {
                    return;
                }
                // Marks this request as finished, which reopens the load-more gate.
                loadedRequest = request;

                // Missing page info sets pageCount to 0, which blocks any further load-more.
                if (result.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = result.getPageInfo().getPageCount();
                }

                refresh_rec.finishRefresh();
                dataPoint = result.getData();
                // Pages after the first are appended, while page 1 replaces the list.
                if (c_page != 1) {
                    pointAdapter.addAllPost(dataPoint);
                } else {
                    // An empty first page swaps the list for the no-data text and leaves the
                    // adapter's content as it was.
                    if (dataPoint.size() == 0) {
                        rc_points.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        return;
                    }
                    rc_points.setVisibility(View.VISIBLE);
                    no_data.setVisibility(View.GONE);
                    pointAdapter.initData(dataPoint);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // A failed latest request still counts as finished, so the load-more gate does not
                // stay closed after an error.
                super.onFailure(msg, code);
                if (request == postsRequest) {
                    loadedRequest = request;
                }
            }
        });

        // 添加广告数据
        if (needShowAD()) {
            // The ad top-up runs only for non-members, only when no ad load is pending, and only
            // when the adapter reports fewer than AD_COUNT rich ads. The manager is built on first
            // use and reused after that.
            if (!mIsLoading) {
                if (pointAdapter.getRichAD() < AD_COUNT) {
                    mIsLoading = true;
                    if (mADManager == null) {
                        initNativeExpressAD();
                    } else {
                        mADManager.loadAD(AD_COUNT);
                    }
                }
            }
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // First load after setup: recommended posts, page 1, since c_page starts at 0.
        type = "1";
        getPostsList();
    }

    @OnClick({R.id.goto_top, R.id.item1, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                SearchPointActivity.startActivityQuick(getActivity());
                break;
            case R.id.item1:
                startActivity(new Intent(getActivity(), ForumManagerActivity.class));
                break;
            case R.id.goto_top:
                rc_points.smoothScrollToPosition(0);
                break;
            default:
                break;

        }
    }

    // 请求 请求最新的 帖子列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePoint(UpdatePointList updatePointList) {
        // An UpdatePointList event, handled on the main thread, reloads page 1 of the recommended
        // posts.
        type = "1";
        c_page = 0;
        getPostsList();
    }


    /**
     * Builds the ad manager for full-width, auto-height ads with this fragment as listener, then
     * requests AD_COUNT ads.
     */
    private void initNativeExpressAD() {
        ADSize adSize = new ADSize(
                ADSize.FULL_WIDTH, // 宽度占满
                ADSize.AUTO_HEIGHT // 高度自适应
        );
        mADManager = new NativeExpressAD(getActivity(), adSize, "YOUR_AD_POS_ID", this);
        mADManager.loadAD(AD_COUNT);
    }


    /**
     * No fill: clears the in-flight flag so a later getPostsList can try again.
     */
    @Override
    public void onNoAD(AdError error) {
        mIsLoading = false;
        Log.i(TAG, String.format("onNoAD, error code: %d, error msg: %s", error.getErrorCode(),
                error.getErrorMsg()));
    }

    /**
     * Clears the in-flight flag and hands the delivered views to the post adapter.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.i(TAG, "onADLoaded: " + adList.size());
        mIsLoading = false;
        pointAdapter.addADViews(adList);
    }


    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        Log.i(TAG, "onRenderFail: " + adView.toString());
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        Log.i(TAG, "onADExposure: " + adView.toString());
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        Log.i(TAG, "onADClicked: " + adView.toString());
    }

    /**
     * A closed ad is removed from the post list.
     */
    @Override
    public void onADClosed(NativeExpressADView adView) {
        Log.i(TAG, "onADClosed: " + adView.toString());
        if (pointAdapter != null) {
            pointAdapter.removeADView(adView);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        Log.i(TAG, "onADLeftApplication: " + adView.toString());
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {
        Log.i(TAG, "onADOpenOverlay: " + adView.toString());
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {
        Log.i(TAG, "onADCloseOverlay");
    }

    /**
     * Destroys every ad view the adapter holds before the fragment is torn down.
     */
    @Override
    public void onDestroy() {
        List<NativeExpressADView> views = pointAdapter.getmAllADViews();
        if (views != null) {
            for (NativeExpressADView adView : views) {
                adView.destroy();
            }
        }
        super.onDestroy();
    }
}
