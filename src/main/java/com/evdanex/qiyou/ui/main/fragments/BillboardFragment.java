/*
 * Shows a paged leaderboard with one tab per category. Picking a tab resets paging, fetches that
 * category's description and icon, and loads page one. Index 3 lists users in BillUserAdapter with
 * a follow toggle, and every other index lists apps in BillGameAdapter. Both share one
 * RecyclerView, whose adapter is swapped on each first page. Binding the last row requests the
 * next page, and c_page, pageCount, loading and requestId coordinate those requests so that only
 * the newest response is applied.
 */
package com.evdanex.qiyou.ui.main.fragments;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.BillGameAdapter;
import com.evdanex.qiyou.adapter.BillUserAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.BillDesc;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.MyGameActivity;
import com.evdanex.qiyou.ui.SearchActivity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;
import java.util.Objects;

public class BillboardFragment extends BaseFragment {
    @BindView(R.id.tb_bill)
    TabLayout tb_bill;
    @BindView(R.id.rc_bill)
    RecyclerView rc_bill;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.tv_bill)
    TextView tv_bill;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.sc_root)
    NestedScrollView sc_root;
    private BillGameAdapter billGameAdapter;
    private BillUserAdapter billUserAdapter;
    @BindView(R.id.bill_desc)
    TextView bill_desc;
    @BindView(R.id.bill_head)
    ImageView bill_head;
    @BindView(R.id.no_data)
    TextView no_data;
    /**
     * Last page number requested. It is incremented before each request, so resetting it to 0
     * makes the next load fetch page 1.
     */
    private int c_page;
    /**
     * Total pages reported by the latest applied response. It is 0 when the response carries no
     * page info, which stops further paging.
     */
    private int pageCount;
    /**
     * Tab position as a string, sent as the leaderboard type; "3" selects the user list.
     */
    private String type;
    /**
     * True from sending a page request until its response or failure is handled, which blocks
     * duplicate next-page loads.
     */
    private boolean loading;
    /**
     * Counter stamped on each request; a callback whose stamp no longer matches belongs to a
     * superseded request and is ignored.
     */
    private int requestId;

    /**
     * Tab captions in order; a tab's index doubles as the type sent to the server.
     */
    private final String[] titles = {
            "飙升榜", "下载榜", "评分榜", "玩家榜", "总榜"
    };

    @Override
    protected void initView() {
        super.initView();
        // Sizes the spacer view to the system status bar height; requireNonNull throws if the
        // fragment has no activity yet.
        statusBar.getLayoutParams().height = UnitUtil.getStatusBarHeight(Objects.requireNonNull(getActivity()));
        for (String title : titles) {
            // Each tab gets a custom view built from the same layout, with only its caption
            // changed.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_88x30_1, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(title);
            TabLayout.Tab tab = tb_bill.newTab().setCustomView(view);
            tb_bill.addTab(tab);
        }
        tb_bill.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Resetting to 0 makes getLeaderboard request page 1, which replaces the list
                // instead of appending to it; for example, choosing index 3 sets type "3" and
                // loads the first page of users.
                c_page = 0;
                tv_bill.setText(titles[position]);
                leaderboardDesc(String.valueOf(position));
                // type must be set before getLeaderboard, which reads it to pick the request and
                // the adapter.
                type = String.valueOf(position);
                getLeaderboard();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        rc_bill.setLayoutManager(new LinearLayoutManager(getActivity()));
        billGameAdapter = new BillGameAdapter(getActivity());
        billUserAdapter = new BillUserAdapter(getActivity());

        // The follow button is flipped only after the server call succeeds. A selected button
        // becomes unselected with is_attention 0, and an unselected one becomes selected with
        // is_attention 1, so the user object matches what is shown.
        billUserAdapter.addItemListener((holder, i, user) -> {
            holder.setOnclickListener(R.id.user_status, view -> {
                HttpUtil.getInstance().attention(UserMgr.getInstance().getUid(), user.getUid(), "0", new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> entity) {
                        if (view.isSelected()) {
                            view.setSelected(false);
                            ((TextView)view).setText("+关注");
                            user.setIs_attention(0);
                        }else {
                            view.setSelected(true);
                            ((TextView)view).setText("已关注");
                            user.setIs_attention(1);
                        }
                    }
                });
            });
        });
        // Give the list the scroll container's height once it has been laid out
        rc_bill.post(()->{
            rc_bill.getLayoutParams().height = sc_root.getHeight();
            rc_bill.requestLayout();
        });
        // Binding the last row triggers the next page while more pages remain and no page request
        // is still pending.
        billUserAdapter.addItemListener((holder, i, user) -> {
            if (i == billUserAdapter.getDataSet().size()-1) {
                if (c_page < pageCount && !loading) {
                    getLeaderboard();
                }
            }
        });
        billGameAdapter.addItemListener((holder, i, app) -> {
            if (i == billGameAdapter.getDataSet().size()-1) {
                if (c_page < pageCount && !loading) {
                    getLeaderboard();
                }
            }
        });
    }

    /**
     * Fetches the description text and icon for a leaderboard type and puts them in the header
     * views.
     */
    private void leaderboardDesc(String type) {
        HttpUtil.getInstance().leaderboardDesc(type, new ResultCallback<BillDesc>() {
            @Override
            public void onSuccess(ResultEntity<BillDesc> entity) {
                BillDesc billDesc = entity.getData();
                bill_desc.setText(billDesc.getContent());
                ImgLoadUtil.load(bill_head,billDesc.getIcon());
            }
        });
    }

    /**
     * Requests the next page for the current type, 20 rows per page. Example: after a tab switch
     * c_page goes from 0 to 1; if the response says pageCount 3, binding the last row requests
     * page 2, then page 3, after which 3 < 3 fails and paging stops.
     */
    private void getLeaderboard() {
        String uid = UserMgr.getInstance().getUid();
        c_page++;
        loading = true;
        // This captured stamp lets the callbacks below recognise whether a newer request has
        // started since.
        final int req = ++requestId;

        if ("3".equals(type)) {
            HttpUtil.getInstance().getLeaderboard(uid, type, null,
                    String.valueOf(c_page), "20", new ResultCallback<List<User>>() {
                        @Override
                        public void onSuccess(ResultEntity<List<User>> entity) {
                            // A newer request, such as one from a later tab switch, owns the list
                            // now; applying this result would mix data from two types.
                            if (req != requestId) {
                                return;
                            }
                            loading = false;
                            List<User> userList = entity.getData();
                            // Without page info, pageCount becomes 0, and since c_page is at least
                            // 1 here, no further page is requested.
                            if (entity.getPageInfo() == null) {
                                pageCount = 0;
                            }else {
                                pageCount = entity.getPageInfo().getPageCount();
                            }
                            // Later pages append to the adapter already attached. Page 1 attaches
                            // this adapter, because the other type's adapter may still be on the
                            // RecyclerView, and replaces its data.
                            if (c_page != 1) {
                                billUserAdapter.addAll(userList);
                            }else {
                                // An empty first page hides the list and shows the no-data message
                                // instead.
                                if (userList.size() == 0) {
                                    no_data.setVisibility(View.VISIBLE);
                                    rc_bill.setVisibility(View.GONE);
                                }else {
                                    rc_bill.setVisibility(View.VISIBLE);
                                    no_data.setVisibility(View.GONE);
                                    rc_bill.setAdapter(billUserAdapter);
                                    billUserAdapter.initData(userList);
                                }

                            }
                        }

                        @Override
                        public void onFailure(String msg, int code) {
                            super.onFailure(msg, code);
                            // Only the newest request may clear loading, so a stale failure leaves
                            // the newer request's flag in place.
                            if (req == requestId) {
                                loading = false;
                            }
                        }
                    });
        }else {
            HttpUtil.getInstance().getLeaderboard(uid, type, null,
                    String.valueOf(c_page), "20", new ResultCallback<List<BaseApp>>() {
                        @Override
                        public void onSuccess(ResultEntity<List<BaseApp>> entity) {
                            // The progress indicator is dismissed before the staleness check, so
                            // even a superseded response hides it; the user branch does not
                            // dismiss it.
                            dismissProgress();
                            if (req != requestId) {
                                return;
                            }
                            loading = false;
                            List<BaseApp> gameList = entity.getData();
                            if (entity.getPageInfo() == null) {
                                pageCount = 0;
                            }else {
                                pageCount = entity.getPageInfo().getPageCount();
                            }
                            if (c_page != 1) {
                                billGameAdapter.addAll(gameList);
                            }else {
                                if (gameList.size() == 0) {
                                    no_data.setVisibility(View.VISIBLE);
                                    rc_bill.setVisibility(View.GONE);
                                }else {
                                    rc_bill.setVisibility(View.VISIBLE);
                                    no_data.setVisibility(View.GONE);
                                    rc_bill.setAdapter(billGameAdapter);
                                    billGameAdapter.initData(gameList);
                                }

                            }
                        }

                        @Override
                        public void onFailure(String msg, int code) {
                            super.onFailure(msg, code);
                            if (req == requestId) {
                                loading = false;
                            }
                        }
                    });
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Loads the first tab's leaderboard and description on start. The callbacks use the
        // adapters created in initView, so initView must have run first.
        type = "0";
        getLeaderboard();
        leaderboardDesc("0");

    }


    @Override
    protected int getRes() {
        return R.layout.fragment_main_billboard;
    }

    /**
     * Opens MyGameActivity from the game icon and SearchActivity from the search box; other ids
     * are ignored.
     */
    @OnClick({R.id.iv_game, R.id.tv_search_box})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_game:
                startActivity(new Intent(getActivity(), MyGameActivity.class));
                break;
            case R.id.tv_search_box:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            default:
                break;
        }
    }
}
