/*
 * Shows one game's detail page: a header with icon, name, score, size and labels; a video, a
 * banner picture or an opaque title bar; a tab strip over paged fragments; and a download button
 * whose label and action follow the install status kept by AppModel. initData fires three requests
 * at once, and each callback appends to the parallel titles and fragmentList lists and bumps
 * completeCount. Only when the third callback arrives does init build the tabs and pager and hand
 * the loaded DetailGame to all four fragments. The button label is redrawn by updateShownText, and
 * btnEvent acts on the same status.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.google.android.material.tabs.TabLayout;
import com.pass.util.NetUtil;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.LabelAdapter;
import com.evdanex.qiyou.apps.AppModel;
import com.evdanex.qiyou.apps.AppStatus;
import com.evdanex.qiyou.apps.AppUtil;
import com.evdanex.qiyou.apps.DownloadService;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.base.BaseFragmentPagerAdapter;
import com.evdanex.qiyou.entity.DetailGame;
import com.evdanex.qiyou.entity.Method;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.PageInfo;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.fragment.GameCommentFragment;
import com.evdanex.qiyou.fragment.GameDetailFragment;
import com.evdanex.qiyou.fragment.GameMethodFragment;
import com.evdanex.qiyou.fragment.GameTalkAFragment;
import com.evdanex.qiyou.fragment.MyAppFragment;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.room.entity.AppEntity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.AppComNesdScroll;
import com.evdanex.qiyou.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class DetailGameActivity extends BaseCompatActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.rc_label)
    RecyclerView rc_label;

    @BindView(R.id.left_back)
    TextView text_back;

    @BindView(R.id.header)
    View header;

    @BindView(R.id.app_scroll)
    AppComNesdScroll app_scroll;

    @BindView(R.id.game_head)
    RoundImageView game_head;

    @BindView(R.id.game_name)
    TextView game_name;

    @BindView(R.id.game_score)
    TextView game_score;

    @BindView(R.id.game_size)
    TextView game_size;

    @BindView(R.id.upgame_count)
    TextView upgame_count;

    @BindView(R.id.user_desc)
    TextView user_desc;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.im_bann)
    ImageView im_bann;

    @BindView(R.id.jc_video)
    JzvdStd jc_video;

    @BindView(R.id.down_load_progress)
    ProgressBar down_load_progress;

    /**
     * Download/open button; its text is only set in updateShownText, and clicks are routed to
     * btnEvent in initView.
     */
    @BindView(R.id.down_load)
    public TextView mBtn;

    /**
     * Read from the "app_id" extra that startActivityQuick puts in the intent; null when the
     * activity is started without it, which makes collect return early.
     */
    private String app_id;

    private LabelAdapter labelAdapter;

    /**
     * Tab 和 ViewPager 只在三个请求都完成后初始化一次
     */
    private boolean first = true;

    /**
     * The fragments are created up front so init_data can push data into all four, including the
     * strategy and topic fragments whose tabs may never be added.
     */
    private GameDetailFragment gameDetailFragment = new GameDetailFragment();

    private GameCommentFragment gameCommentFragment = new GameCommentFragment();

    private GameMethodFragment gameMethodFragment = new GameMethodFragment();

    private GameTalkAFragment gameTalkAFragment = new GameTalkAFragment();


    /**
     * Parallel to fragmentList: titles.get(i) is the tab label for page fragmentList.get(i), so
     * both lists must always be changed together.
     */
    private final List<String> titles = new ArrayList<>();

    private final List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Stays null until appInfo succeeds; the click handlers, btnEvent and updateShownText all
     * check for null before using it.
     */
    private DetailGame data;

    /**
     * 用来计数已完成的数据请求数
     */
    private volatile int completeCount;

    /**
     * Assigned in initView, so btnEvent and updateShownText rely on initView having run first.
     */
    private AppModel mAppModel;

    @Override
    protected int getRes() {
        return R.layout.activity_detailgame;
    }

    @Override
    protected boolean isLight() {
        return false;
    }

    @Override
    protected boolean fitWindow() {
        return false;
    }

    @Override
    protected int getStatusColorRes() {
        return R.color.C_00000000;
    }

    /**
     * Sole place shown that sets the "app_id" extra which initView reads back.
     */
    public static void startActivityQuick(Context context, String id) {
        Intent intent = new Intent(context, DetailGameActivity.class);
        intent.putExtra("app_id", id);
        context.startActivity(intent);
    }

    /**
     * The first flag makes tab and pager setup happen once. Tabs are built before the pager so the
     * tab listener exists when the pager adapter is attached, and data is pushed last, after the
     * fragments are in the pager.
     */
    private void init() {
        if (first) {
            initTab();
            initViewPager();
            init_data();
            first = false;
        }
    }

    /**
     * Every fragment receives the same DetailGame instance, whether or not its page was added to
     * the pager.
     */
    private void init_data() {
        gameDetailFragment.dataChange(data);
        gameCommentFragment.dataChange(data);
        gameMethodFragment.dataChange(data);
        gameTalkAFragment.dataChange(data);
    }

    @Override
    protected void initView() {
        mAppModel = ViewModelProviders.of(this).get(AppModel.class);
        // Starts the header fully transparent; the scroll listener below raises the alpha as the
        // page scrolls.
        header.getBackground().setAlpha(0);
        tabLayout.removeAllTabs();
        /*
        设置 ViewPager 高度，手动测量
         */
        viewPager.post(() -> {
            viewPager.getLayoutParams().height = app_scroll.getHeight() - tabLayout.getHeight() - 80;
            viewPager.requestLayout();
        });
        // With at most four pages, a limit of four keeps every page alive while swiping between
        // them.
        viewPager.setOffscreenPageLimit(4);

        /*
        获取 App 的唯一标识
         */
        app_id = getIntent().getStringExtra("app_id");

        /*
        横向的标签列表
         */
        rc_label.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        labelAdapter = new LabelAdapter(this);
        rc_label.setAdapter(labelAdapter);
        // tv_1 is the favourite toggle; its selected state mirrors is_collect from the server and
        // is flipped by collect.
        tv_1.setOnClickListener(v -> collect());

        // The header alpha tracks the scroll offset, capped at 255. Example: scrollY 100 gives
        // alpha 100, and scrollY 400 gives alpha 255, which is fully opaque.
        app_scroll.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                header.getBackground().setAlpha(Math.min(scrollY, 255))
        );

        // The badge shows the size of the static MyAppFragment.upgames list, read once here at
        // creation, and is hidden when that list is empty.
        if (MyAppFragment.upgames.size() == 0) {
            upgame_count.setVisibility(View.GONE);
        } else {
            upgame_count.setVisibility(View.VISIBLE);
            upgame_count.setText(MyAppFragment.upgames.size() + "");
        }
        // Any change to AppModel's live list relabels the button, so download progress updates
        // while the page is visible.
        mAppModel.getLiveList().observe(this, list -> updateShownText());
        mBtn.setOnClickListener(v -> btnEvent());
    }

    @BindView(R.id.ll_info)
    View ll_info;

    @BindView(R.id.tv_1)
    TextView tv_1;

    /**
     * Needs an app id and a logged-in user. On success it only flips the local selected state
     * instead of reloading; with no failure override here, a failed request leaves the toggle as
     * it was.
     */
    private void collect() {
        if (app_id == null) return;
        if (!UserMgr.getInstance().isLogin()) {
            DialogUtil.showGotoLoginActivity(getActivity());
            return;
        }
        final String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().collect(uid, app_id, "2", new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> entity) {
                tv_1.setSelected(!tv_1.isSelected());
            }
        });
    }

    /**
     * The three requests are launched without waiting on each other, so their callbacks may arrive
     * in any order; the completeCount check copes with that.
     */
    @Override
    protected void initData() {
        super.initData();
        appInfo();
        appRaiders();
        getAppGambit();
    }

    /**
     * Fetches the game itself, fills the header views and registers the detail and comment pages.
     */
    private void appInfo() {

        showProgress();
        HttpUtil.getInstance().appInfo(UserMgr.getInstance().getUid(), app_id, new ResultCallback<DetailGame>() {
            @Override
            public void onSuccess(ResultEntity<DetailGame> entity) {
                dismissProgress();


                data = entity.getData();
                // The game id is saved again in onResume once data is known.
                AppUtil.saveGameId(DetailGameActivity.this, data.getId());
                final String score = data.getScore();
                final String name = data.getName();
                final String icon = data.getIcon();
                final String pic = data.getPic();
                final String size = data.getSize();
                final String version = data.getVersion();
                final int is_collect = data.getIs_collect();
                // Any non-zero is_collect value marks the game as already collected.
                tv_1.setSelected(is_collect != 0);
                labelAdapter.initData(data.getLabels());
                game_name.setText(name);
                title.setText(name);
                game_score.setText(score);
                game_size.setText(UnitUtil.zao(size));
                user_desc.setText(UnitUtil.v(version));
                ImgLoadUtil.load(game_head, icon);


                String video = data.getVideo();
                // A null or empty video counts as "no video".
                if (TextUtils.isEmpty(video)) {

                    /*
                    没有视频：有图片则显示图片，
                    否则标题栏保持不透明并把信息区下移
                     */
                    if (!TextUtils.isEmpty(pic)) {
                        im_bann.setVisibility(View.VISIBLE);
                        ImgLoadUtil.load(im_bann, pic);
                    } else {
                        // With neither video nor picture, the header is made opaque and the scroll
                        // listener is replaced so scrolling no longer fades it. ll_info is then
                        // pushed 65dp down so it does not sit under the solid header.
                        header.getBackground().setAlpha(255);
                        //这里也要关闭滑动抬高透明度
                        app_scroll.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                                header.getBackground().setAlpha(255)
                        );
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll_info.getLayoutParams();
                        lp.topMargin = UnitUtil.dip2px(getActivity(), 65.0F);
                        ll_info.setLayoutParams(lp);
                    }
                } else {
                    jc_video.setVisibility(View.VISIBLE);
                    // The player gets an empty title; its poster is taken from a frame of the same
                    // video URL.
                    jc_video.setUp(video, "", 0);
                    ImgLoadUtil.loadVideoPicFrame(jc_video.posterImageView, video);
                }

                // Inserting at indexes 0 and 1 keeps detail and comment first even if the other
                // callbacks appended earlier. Example: strategy arrives first, giving [strategy];
                // info then gives [detail, comment, strategy].
                titles.add(0, "详情");
                titles.add(1, "评论");
                fragmentList.add(0, gameDetailFragment);
                fragmentList.add(1, gameCommentFragment);
                ++completeCount;
                if (completeCount == 3) init();

                // Relabels the button now that data and its download URL are available.
                updateShownText();
            }
        });
    }

    /**
     * i counts from 1, so only the first tab starts bold, matching TabLayout's default selection
     * of the first tab.
     */
    private void initTab() {
        //为每个标题创建一个 TabItem
        int i = 0;
        for (String title : titles) {
            i++;
            TabLayout.Tab tab = tabLayout.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_tab_16sp_1, null);
            final TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(title);
            if (i == 1) {
                tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//默认选中第一个
            }
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final TextView tv_name = tab.getCustomView().findViewById(R.id.tv_name);
                tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Tab selection drives the pager, and onPageSelected below drives the tab back, so
                // swiping and tapping stay in step. Reselecting the current tab does nothing.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                final TextView tv_name = tab.getCustomView().findViewById(R.id.tv_name);
                tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initViewPager() {
        // The adapter is built over fragmentList, which is why init waits for all three requests
        // before creating it.
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Opening the desc screen and going back need no data. Recommending (tv_3) also needs a login,
     * and sharing (tv_2) needs the loaded data.
     */
    @OnClick({R.id.desc, R.id.tv_2, R.id.tv_3, R.id.left_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.desc:
                startActivity(new Intent(getActivity(), MyGameActivity.class));
                break;
            case R.id.tv_3:
                if (data == null) break;
                if (!UserMgr.getInstance().isLogin()) {
                    DialogUtil.showGotoLoginActivity(getActivity());
                    // Returning here has the same effect as break, because nothing follows the
                    // switch.
                    return;
                }
                WriteRecommendActivity.startActivityQuick(this, data);
                break;
            case R.id.left_back:
                finish();
                break;
            case R.id.tv_2:
                if (data == null) {
                    break;
                }
                DialogUtil.showGameShearTo(this, data, game_head);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback from continuing once the page is no longer
        // in the foreground.
        JzvdStd.releaseAllVideos();
    }

    /**
     * Requests page "1" of size "20" only to learn whether any strategy exists. The tab is added
     * only when the page info reports a non-zero total, and a failure still counts toward
     * completeCount so init can run.
     */
    private void appRaiders() {
        HttpUtil.getInstance().appRaiders(UserMgr.getInstance().getUid(), app_id, "1", "20",
                new ResultCallback<List<Method>>() {
                    @Override
                    public void onSuccess(ResultEntity<List<Method>> entity) {
                        if (entity.getPageInfo() != null && entity.getPageInfo().getTotal() != 0) {
                            titles.add("攻略");
                            fragmentList.add(gameMethodFragment);
                        }
                        ++completeCount;
                        if (completeCount == 3) init();
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        ++completeCount;
                        if (completeCount == 3) init();
                    }
                });
    }

    /**
     * Works like appRaiders: it adds the topic tab only for a non-zero total, and counts both
     * success and failure toward the three completions.
     */
    private void getAppGambit() {
        HttpUtil.getInstance().getAppGambit(UserMgr.getInstance().getUid(),
                app_id, "0", "1", "20",
                new ResultCallback<List<Point>>() {
                    @Override
                    public void onSuccess(ResultEntity<List<Point>> entity) {
                        PageInfo pageInfo = entity.getPageInfo();
                        Log.e(TAG, "onSuccess: " + entity.getData().size());
                        if (pageInfo != null && entity.getPageInfo().getTotal() != 0) {
                            titles.add("话题");
                            fragmentList.add(gameTalkAFragment);
                        }
                        ++completeCount;
                        if (completeCount == 3) init();
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        ++completeCount;
                        if (completeCount == 3) init();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + requestCode);
    }

    /**
     * Maps the current AppStatus to one action: start the download, cancel or pause, resume, or
     * launch the app. Nothing happens before data is loaded.
     */
    private void btnEvent() {
        if (data == null) {
            return;
        }
        AppEntity entity;
        AppStatus appStatus = mAppModel.getStatus(data);
        NetUtil.NET_TYPE netType;
        switch (appStatus) {
            case NOT_INSTALLED:
            case NOT_UPDATED:
                // Downloads start only on 4G, ethernet or Wi-Fi. No network shows a toast, and any
                // other network type does nothing.
                netType = NetUtil.getNetType(getApplicationContext());
                switch (netType) {
                    case TYPE_4G:
                    case TYPE_ETHERNET:
                    case TYPE_WIFI:
                        mAppModel.startDownload(data);
                        break;
                    case TYPE_NONE:
                        ToastUtil.show("当前无网络，请检查网络设置");
                        break;
                    default:
                        break;
                }
                break;
            case UNZIPPING: //解压中
                DialogUtil.simpleInfoDialog(this,
                        "解压缩过程无法暂停，只能取消重新解压缩。取消解压缩？",
                        new DialogUtil.CallBack<String>() {
                            @Override
                            public void success(String o) {
                                // Confirming the dialog calls pauseInstallProcess, keyed by the
                                // game's download URL, as with the waiting states below.
                                mAppModel.pauseInstallProcess(data.getDown_url());
                            }

                            @Override
                            public void failure(String o) {
                            }
                        });
                break;
            case WAIT_4_DOWNLOAD:
            case WAIT_4_UNZIP:
                mAppModel.pauseInstallProcess(data.getDown_url());
                break;
            case DOWNLOADING:
                netType = NetUtil.getNetType(getApplicationContext());
                switch (netType) {
                    case TYPE_4G:
                    case TYPE_ETHERNET:
                    case TYPE_WIFI:
                        // In DOWNLOADING, a tap sends the stored AppEntity to DownloadService with
                        // paused=true; without a network it only shows a toast.
                        Intent intent = new Intent(this, DownloadService.class);
                        intent.putExtra("bean", mAppModel.getAppEntityByDownloadUrl(data.getDown_url()));
                        intent.putExtra("paused", true);
                        startService(intent);
                        break;
                    case TYPE_NONE:
                        ToastUtil.show("当前无网络连接，无法下载");
                        break;
                    default:
                        break;
                }
                break;
            case WAIT_4_INSTALL:
            case PAUSED_NOT_DOWNLOAD:
            case PAUSED_DOWNLOADING:
            case PAUSED_NOT_UNZIP:
            case PAUSED_UNZIPPING:
            case PAUSED_INSTALLED:
                // Waiting-to-install and every paused state resume through continueInstallProcess,
                // keyed by the same download URL.
                mAppModel.continueInstallProcess(data.getDown_url());
                break;
            case INSTALLED:
                // The package name recorded in the local AppEntity is preferred; the server's
                // packageX is used only when no entity matches the URL.
                entity = mAppModel.getAppEntityByDownloadUrl(data.getDown_url());
                if (entity != null) {
                    PhoneUtil.launchApp(this, entity.getRealPackage());
                } else {
                    PhoneUtil.launchApp(this, data.getPackageX());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The install state may have changed while the page was hidden, so the label is refreshed on
     * every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateShownText();
        if (data != null) AppUtil.saveGameId(this, data.getId());
    }

    /**
     * Without data or a download URL the button just reads download. Otherwise the status picks
     * both the progress bar value and the label.
     */
    private void updateShownText() {
        if ((data == null) || TextUtils.isEmpty(data.getDown_url())) {
            mBtn.setText("下载");
            return;
        }
        String text = "";
        AppStatus status = mAppModel.getStatus(data);
        AppEntity entity = mAppModel.getAppEntityByDownloadUrl(data.getDown_url());
        switch (status) {
            case NOT_INSTALLED:
                // States that have no partial progress show a full bar.
                down_load_progress.setProgress(100);
                text = "下载";
                break;
            case NOT_UPDATED:
                down_load_progress.setProgress(100);
                text = "更新";
                break;
            case WAIT_4_DOWNLOAD:
                down_load_progress.setProgress(entity.getDownloadProgress());
                text = "等待中";
                break;
            case WAIT_4_UNZIP:
                text = "等待中";
                break;
            case UNZIPPING:
                // The unzip percentage is shown in the text and mirrored on the bar, for example
                // 42 gives a label ending in 42% and a bar at 42.
                text = "解压中:" + entity.getUnzipProgress() + "%";
                down_load_progress.setProgress(entity.getUnzipProgress());
                break;
            case WAIT_4_INSTALL:
                down_load_progress.setProgress(100);
                text = "安装";
                break;
            case INSTALLED:

                down_load_progress.setProgress(100);
                text = "打开";
                break;
            case DOWNLOADING:
                NetUtil.NET_TYPE netType = NetUtil.getNetType(this);
                switch (netType) {
                    case TYPE_4G:
                    case TYPE_ETHERNET:
                    case TYPE_WIFI:
                        down_load_progress.setProgress(entity.getDownloadProgress());
                        text = "下载中:" + entity.getDownloadProgress() + "%";
                        break;
                    // A download in progress with no network is shown as paused, and the bar keeps
                    // its last value.
                    case TYPE_NONE:
                        text = "已暂停";
                        break;
                    default:
                        break;
                }

                break;
            default:
                // Every status not listed above, such as the paused states, reads as paused.
                text = "已暂停";
                break;

        }
        mBtn.setText(text);
    }
}
