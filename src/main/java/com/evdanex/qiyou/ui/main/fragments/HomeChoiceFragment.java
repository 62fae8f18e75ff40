/*
 * Builds the home "choice" tab from several independent server requests fired in initData. Each
 * request fills one section of the page, which is the banner, hot games, monthly picks, user
 * shares, game sheets or a paged game list at the bottom, or swaps that section for its no-data
 * label. The bottom list asks for its next page when its last item is bound, guarded by
 * loadingHomeGame and the c_page/pageCount pair that getHomeGame keeps. onResume refreshes the
 * unread-message badge and the count of installed apps with updates, which is built on a
 * background thread. Clicks open other screens, and the banner click uses the entry picked when
 * the banner loaded.
 */
package com.evdanex.qiyou.ui.main.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.BaseGameAdapter;
import com.evdanex.qiyou.adapter.ChooiceSheetAdapter;
import com.evdanex.qiyou.adapter.HomeGameAdapter;
import com.evdanex.qiyou.adapter.HomeMonthRecGameAdapter;
import com.evdanex.qiyou.adapter.UserShareAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.AppInfo;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.BaseGame;
import com.evdanex.qiyou.entity.GameBigPicture;
import com.evdanex.qiyou.entity.GameHome;
import com.evdanex.qiyou.entity.MonthRec;
import com.evdanex.qiyou.entity.NoReadCount;
import com.evdanex.qiyou.entity.SheetChoice;
import com.evdanex.qiyou.entity.Special;
import com.evdanex.qiyou.entity.UserShare;
import com.evdanex.qiyou.fragment.MyAppFragment;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.ChoiceSheetActivity;
import com.evdanex.qiyou.ui.DetailSpecialActivity;
import com.evdanex.qiyou.ui.GameActivity;
import com.evdanex.qiyou.ui.HotgameActivity;
import com.evdanex.qiyou.ui.MiniGameActivity;
import com.evdanex.qiyou.ui.MonthRecommActivity;
import com.evdanex.qiyou.ui.MsgActivity;
import com.evdanex.qiyou.ui.MyGameActivity;
import com.evdanex.qiyou.ui.QiYouShareActivity;
import com.evdanex.qiyou.ui.ResHomeActivity;
import com.evdanex.qiyou.ui.SearchActivity;
import com.evdanex.qiyou.util.AppConfig;
import com.evdanex.qiyou.util.DetailGameShunt;
import com.evdanex.qiyou.util.FloatingWindowHelper;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeChoiceFragment extends BaseFragment {

    @BindView(R.id.res_text)
    TextView res_text;
    @BindView(R.id.upgame_count)
    TextView upgame_count;
    @BindView(R.id.big_pic)
    RoundImageView big_pic;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rc_hot_game)
    RecyclerView rc_hot_game;          //热门游戏
    @BindView(R.id.rc_game_recomm)
    RecyclerView rc_game_recomm;
    @BindView(R.id.rc_usershare)
    RecyclerView rc_usershare;
    @BindView(R.id.rc_choice_gamelist)
    RecyclerView rc_choice_gamelist;
    @BindView(R.id.rc_choice_end)
    RecyclerView rc_choice_end;

    @BindView(R.id.no_data_hot)
    TextView no_data_hot;
    @BindView(R.id.rec_month)
    TextView rec_month;
    @BindView(R.id.no_data_rec)
    TextView no_data_rec;
    @BindView(R.id.no_data_share)
    TextView no_data_share;
    @BindView(R.id.no_data_sheet)
    TextView no_data_sheet;
    @BindView(R.id.no_data_end)
    TextView no_data_end;
    @BindView(R.id.ll_gamelist)
    LinearLayout ll_gamelist;

    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.game_desc)
    TextView game_desc;
    @BindView(R.id.game_comment)
    TextView game_comment;
    @BindView(R.id.game_score)
    TextView game_score;
    @BindView(R.id.no_read_count)
    TextView no_read_count;
    @BindView(R.id.sc_root)
    NestedScrollView sc_root;

    private BaseGameAdapter hotGameAdapter;
    private HomeMonthRecGameAdapter monthRecAdapter;
    private UserShareAdapter userShareAdapter;
    private ChooiceSheetAdapter gameListAdapter;
    private HomeGameAdapter homeGameAdapter;
    /**
     * Page last requested for the bottom list. initData resets it to 0 and getHomeGame increments
     * it before each request, so the first request is page 1.
     */
    private int c_page;
    /**
     * Total pages reported by the server for the bottom list. It is 0 when the response has no
     * page info, and then no further page is ever requested.
     */
    private int pageCount;
    /**
     * True while a bottom-list request is in flight, so repeated binds of the last item don't
     * start duplicate page loads. Both the success and failure callbacks clear it.
     */
    private boolean loadingHomeGame;
    /**
     * Banner entry picked at random from the last banner response. It stays null until a non-empty
     * response arrives, and until then banner clicks are ignored.
     */
    private GameBigPicture bigPicture;
    /**
     * Month string from the monthly-recommendation response, passed on when the "more" link is
     * clicked. It is null until that response arrives.
     */
    private String month;

    @Override
    protected void initView() {
        super.initView();
        //热门游戏
        rc_hot_game.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        hotGameAdapter = new BaseGameAdapter(getActivity());
        rc_hot_game.setAdapter(hotGameAdapter);

        //每月推荐游戏
        rc_game_recomm.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        monthRecAdapter = new HomeMonthRecGameAdapter(getActivity());
        rc_game_recomm.setAdapter(monthRecAdapter);

        //用户晒单
        rc_usershare.setLayoutManager(new LinearLayoutManager(getActivity()));
        userShareAdapter = new UserShareAdapter(getActivity());
        rc_usershare.setAdapter(userShareAdapter);

        //精选游戏单
        rc_choice_gamelist.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        gameListAdapter = new ChooiceSheetAdapter(getActivity());
        rc_choice_gamelist.setAdapter(gameListAdapter);

        //精选到最后
        rc_choice_end.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeGameAdapter = new HomeGameAdapter(getActivity());
        rc_choice_end.setAdapter(homeGameAdapter);

        // Pull-to-refresh reruns the whole initData, so every section is requested again and the
        // bottom list restarts at page 1.
        refresh.setOnRefreshListener(refreshLayout -> initData());
        homeGameAdapter.addItemListener((viewholder, pos, item) -> {
            // Next page is loaded only when the last item of the current data set is bound, no
            // request is pending and pages remain. For example, with c_page 1, pageCount 3 and 8
            // items, binding pos 7 requests page 2. With c_page 3 and pageCount 3, nothing
            // happens.
            if (pos == homeGameAdapter.getDataSet().size() - 1 && !loadingHomeGame && c_page < pageCount) {
                getHomeGame();
            }
        });
        // Posted so that sc_root has been laid out and has a real height. The bottom list is then
        // given that fixed height inside the NestedScrollView, and getHomeGame later switches it
        // to WRAP_CONTENT when a page returns fewer than 3 items.
        rc_choice_end.post(() -> {
            rc_choice_end.getLayoutParams().height = sc_root.getHeight();
            rc_choice_end.requestLayout();
        });

        // The resource entry is shown only when AppConfig.interceptor is false.
        if (AppConfig.interceptor) {
            res_text.setVisibility(View.GONE);
        } else {
            res_text.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getRes() {
        return R.layout.fragment_home_choice;
    }

    @Override
    protected void initEvent() {
        super.initEvent();

    }

    @Override
    public void onResume() {
        super.onResume();
        //获取未读消息数量
        getNoReadCount();
        getUpgameNum();
    }

    @Override
    protected void initData() {
        super.initData();
        // Resetting to 0 makes the getHomeGame call at the end of this method request page 1,
        // which takes the initData branch and replaces the list instead of appending to it.
        c_page = 0;
        // Only the hot-game callbacks dismiss this progress and finish the refresh, so both end
        // when that one request completes, whatever the other requests do.
        showProgress();
        //精选游戏 banner推荐页
        HttpUtil.getInstance().getBigPicture("1", "20", new ResultCallback<List<GameBigPicture>>() {
            @Override
            public void onSuccess(ResultEntity<List<GameBigPicture>> entity) {
                List<GameBigPicture> data = entity.getData();
                if (data == null || data.size() == 0) {
                    return;
                }
                Random random = new Random();
                // nextInt gives an index in [0, size). For example, with 5 banners the index is 0
                // to 4, so a different banner may appear on each refresh.
                int position = random.nextInt(data.size());

                bigPicture = entity.getData().get(position);

                game_name.setText(bigPicture.getTitle());
                // Type "0" fills the score, comment count and introduction from the game. Any
                // other type is treated as a topic, which clears score and comments and shows the
                // topic description.
                if ("0".equals(bigPicture.getType())) {//0游戏  1专题
                    BaseApp app = bigPicture.getApp();
                    game_score.setText(app.getScore());
                    game_comment.setText(app.getComment_count() + "评价");
                    game_desc.setText(app.getIntroduction());
                } else {
                    Special topic = bigPicture.getTopic();
                    game_score.setText("");
                    game_comment.setText("");
                    game_desc.setText(topic.getDesc());
                }
                ImgLoadUtil.load(big_pic, bigPicture.getPic());
            }
        });
        //热门游戏
        HttpUtil.getInstance().getHotGame(UserMgr.getInstance().getUid(), new ResultCallback<List<BaseGame>>() {
            @Override
            public void onSuccess(ResultEntity<List<BaseGame>> entity) {
                dismissProgress();
                refresh.finishRefresh();
                List<BaseGame> data = entity.getData();
                if (data.size() == 0) {
                    rc_hot_game.setVisibility(View.GONE);
                    no_data_hot.setVisibility(View.VISIBLE);
                } else {
                    // At most the first 8 hot games are shown. subList(0, 8) is used only when
                    // there are more than 8.
                    hotGameAdapter.initData(data.size() > 8 ? data.subList(0, 8) : data);
                }
            }

            @Override
            public void onFailure(String message, int status) {
                super.onFailure(message, status);
                refresh.finishRefresh(false);
                dismissProgress();
            }
        });

        //本月推荐游戏
        HttpUtil.getInstance().getMonthRec(new ResultCallback<MonthRec>() {
            @Override
            public void onSuccess(ResultEntity<MonthRec> entity) {
                MonthRec monthRec = entity.getData();
                // The raw month is kept for the "more" click, while the label shows the first
                // element of what UnitUtil.month returns for it.
                month = monthRec.getMonth();
                rec_month.setText(UnitUtil.month(month)[0]);
                List<BaseApp> data = monthRec.getApps();
                if (data.size() == 0) {
                    rc_game_recomm.setVisibility(View.GONE);
                    no_data_rec.setVisibility(View.VISIBLE);
                } else {
                    // Same cap of 8 as the hot-game row.
                    monthRecAdapter.initData(data.size() > 8 ? data.subList(0, 8) : data);
                }
            }
        });

        //用户晒单
        HttpUtil.getInstance().getUserShare("1", "20", new ResultCallback<List<UserShare>>() {
            @Override
            public void onSuccess(ResultEntity<List<UserShare>> entity) {
                List<UserShare> data = entity.getData();
                if (data.size() == 0) {
                    rc_usershare.setVisibility(View.GONE);
                    no_data_share.setVisibility(View.VISIBLE);
                } else {
                    // User shares are capped at 6 rather than 8.
                    userShareAdapter.initData(data.size() > 6 ? data.subList(0, 6) : data);
                }

            }
        });

        //精选游戏单
        HttpUtil.getInstance().getHomeSheet(null, null, null, new ResultCallback<List<SheetChoice>>() {
            @Override
            public void onSuccess(ResultEntity<List<SheetChoice>> entity) {
                List<SheetChoice> data = entity.getData();
                if (data.size() == 0) {
                    rc_choice_gamelist.setVisibility(View.GONE);
                    // The whole sheet section, ll_gamelist, is hidden as well as the list, instead
                    // of showing a no-data label.
                    ll_gamelist.setVisibility(View.GONE);
                } else {
                    gameListAdapter.initData(data.size() > 8 ? data.subList(0, 8) : data);
                }
            }
        });
        //精选到最后
        getHomeGame();
    }

    private void getHomeGame() {
        // The page number is advanced before the request is sent. On failure it is not rolled
        // back, so the next attempt asks for the following page.
        c_page = c_page + 1;
        loadingHomeGame = true;
        HttpUtil.getInstance().getHomeGame(String.valueOf(c_page), "8", new ResultCallback<List<GameHome>>() {
            @Override
            public void onFailure(String message, int status) {
                super.onFailure(message, status);
                loadingHomeGame = false;
            }

            @Override
            public void onSuccess(ResultEntity<List<GameHome>> entity) {
                loadingHomeGame = false;
                // Missing page info is treated as zero pages, which stops the load-more listener
                // from requesting any further page.
                if (entity.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = entity.getPageInfo().getPageCount();
                }
                List<GameHome> data = entity.getData();
                if (data.size() == 0) {
                    no_data_end.setVisibility(View.VISIBLE);
                    rc_choice_end.setVisibility(View.GONE);
                } else {
                    // With fewer than 3 items the list no longer needs the screen-height box set
                    // in initView, so it is posted back to WRAP_CONTENT.
                    if (data.size() < 3) {
                        rc_choice_end.post(() -> {
                            rc_choice_end.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            rc_choice_end.requestLayout();
                        });
                    }
                    // Page 1 replaces the adapter's data and later pages are appended. This relies
                    // on c_page having been reset by initData.
                    if (c_page != 1) {
                        homeGameAdapter.addAll(data);
                    } else {
                        homeGameAdapter.initData(data);
                    }
                }
            }
        });
    }

    private void getUpgameNum() {
        // Scanning installed apps runs off the main thread. Two comma-joined strings are built in
        // the same order, so entry i of packages matches entry i of versions. For example, apps A
        // 1.0 and B 2.1 give "A,B" and "1.0,2.1". The comma is added only between items, and no
        // apps give two empty strings.
        new Thread(() -> {
            List<AppInfo> userApps = PhoneUtil.getUserApps(getContext());
            StringBuilder packages = new StringBuilder();
            StringBuilder versions = new StringBuilder();
            for (int index = 0; index < userApps.size(); index++) {
                AppInfo appInfo = userApps.get(index);
                String packagee = appInfo.getPackageName();
                String version = appInfo.getVersionName();
                packages.append(packagee);
                versions.append(version);
                if (index < userApps.size() - 1) {
                    packages.append(",");
                    versions.append(",");
                }
            }
            Log.e(TAG, "initData: " + packages.toString());
            // The update request is issued from this worker thread. Its callback updates the badge
            // view.
            gameIsUpdate(packages.toString(), versions.toString());
        }).start();

    }

    private void gameIsUpdate(String packages, String versions) {
        HttpUtil.getInstance().gameIsUpdate(packages, versions, new ResultCallback<List<BaseApp>>() {
            @Override
            public void onSuccess(ResultEntity<List<BaseApp>> entity) {
                List<BaseApp> data = entity.getData();
                List<BaseApp> list = new ArrayList<>();
                // Only entries with a non-empty name are counted. For example, 3 returned entries
                // with one blank name show a badge of 2.
                for (int i = 0; i < data.size(); i++) {
                    if (!TextUtils.isEmpty(data.get(i).getName())) {
                        list.add(data.get(i));
                    }
                }
                if (list.size() == 0) {
                    upgame_count.setVisibility(View.GONE);
                } else {
                    upgame_count.setVisibility(View.VISIBLE);
                    upgame_count.setText(list.size() + "");
                    // The filtered list is stored in the static MyAppFragment.upgames, so the
                    // other screen sees it. When the list is empty, the badge is hidden and
                    // upgames keeps its previous value.
                    MyAppFragment.upgames = list;
                }
            }
        });
    }

    private void getNoReadCount() {
        // The uid is sent as-is on each resume. The badge is updated only when the request
        // succeeds.
        String uid = UserMgr.getInstance().getUid();
        //未读信息查询
        HttpUtil.getInstance().getNoReadCount(uid, new ResultCallback<NoReadCount>() {
            @Override
            public void onSuccess(ResultEntity<NoReadCount> entity) {
                String count = entity.getData().getCount();
                // The badge is hidden only for the exact string "0". Any other value is shown as
                // the badge text.
                if (!"0".equals(count)) {
                    no_read_count.setVisibility(View.VISIBLE);
                    no_read_count.setText(count);
                } else {
                    no_read_count.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.tv_hotgame_more, R.id.my_game, R.id.game_text, R.id.tv_search_box, R.id.tv_monthrecomm, R.id.tv_gamelist,
            R.id.share_text, R.id.big_pic, R.id.res_text, R.id.tv_mini_game, R.id.im_msg})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_mini_game:
                // The first call, with false, only decides whether the mini-game screen opens
                // directly. When it doesn't, the dialog's confirm callback calls it again with
                // true.
                if (FloatingWindowHelper.canDrawOverlays(getActivity(), false)) {
                    startActivity(new Intent(getActivity(), MiniGameActivity.class));
                } else {
                    DialogUtil.simpleInfoDialog(getActivity(), "小游戏需要开启悬浮窗功能", new DialogUtil.CallBack() {
                        @Override
                        public void success(Object data) {
                            FloatingWindowHelper.canDrawOverlays(getActivity(), true);
                        }

                        @Override
                        public void failure(String error) {

                        }
                    });
                }
                break;
            case R.id.my_game:
                //我的游戏
                startActivity(new Intent(getActivity(), MyGameActivity.class));
                break;
            case R.id.tv_search_box:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.tv_hotgame_more:
                startActivity(new Intent(getActivity(), HotgameActivity.class));
                break;
            case R.id.tv_monthrecomm://每月推荐更多
                // The month loaded by getMonthRec is passed on. Before that response arrives it is
                // null.
                MonthRecommActivity.startActivityQuick(getContext(), month);
                break;
            case R.id.tv_gamelist://游戏单更多
                startActivity(new Intent(getActivity(), ChoiceSheetActivity.class));
                break;
            case R.id.game_text://游戏页
                startActivity(new Intent(getActivity(), GameActivity.class));
                break;
            case R.id.share_text://分享页
                startActivity(new Intent(getActivity(), QiYouShareActivity.class));
                break;
            case R.id.big_pic://游戏或专题详情
                // The banner may not have loaded yet, or may have returned an empty list. In that
                // case the click does nothing.
                if (bigPicture == null) {
                    return;
                }
                // Uses the same type rule as the banner display. Type "0" opens the game through
                // DetailGameShunt, and any other type opens the topic detail.
                if ("0".equals(bigPicture.getType())) {//0游戏  1专题
                    DetailGameShunt.gotoGame(getActivity(), bigPicture.getApp(), null);
                } else {
                    DetailSpecialActivity.startActivityQuick(getActivity(), bigPicture.getTopic());
                }
                break;

            case R.id.res_text://资源页面
                startActivity(new Intent(getActivity(), ResHomeActivity.class));
                break;

            case R.id.im_msg:
                //消息
                if (!UserMgr.getInstance().isLogin()) {
                    DialogUtil.showGotoLoginActivity(getActivity());
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), MsgActivity.class);
                startActivity(intent);
                break;
        }
    }
}
