/*
 * Runs a game search screen that shows either the user's browsing and collection lists or a paged
 * list of search results fetched through HttpUtil. The keyboard search action and the search
 * button both read the keyword, reset the page counter and call toSearch. The result adapter's
 * item listener calls toSearch again to load the next page when the last item is reached. c_page,
 * pageCount and searchSeq are shared between these calls and the asynchronous replies, and
 * searchSeq is used to drop replies to a search that has been replaced. The screen registers on
 * EventBus in initView and unregisters in onDestroy, so a Finish event naming this class can close
 * it.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.RecSearchResultAdapter;
import com.evdanex.qiyou.adapter.SearchHistoryAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.Collect;
import com.evdanex.qiyou.entity.Events.Finish;
import com.evdanex.qiyou.entity.Record;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.SysUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.AppComNesdScroll;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchGameActivity extends BaseCompatActivity {
    @BindView(R.id.look_history)
    RecyclerView look_history;
    @BindView(R.id.my_collect)
    RecyclerView my_collect;
    @BindView(R.id.rec_search_result)
    RecyclerView rec_search_result;
    @BindView(R.id.ll_search_container1)
    LinearLayout ll_search_container1;
    @BindView(R.id.ll_search_container2)
    LinearLayout ll_search_container2;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.app_scroll)
    AppComNesdScroll app_scroll;
    @BindView(R.id.game_collect)
    TextView game_collect;

    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * The collection list reuses the history adapter type, but is fed Collect items instead of
     * Record items.
     */
    private SearchHistoryAdapter myCollectAppAdapter;
    private RecSearchResultAdapter recSearchResultAdapter;

    /**
     * Set only by the search button and the keyboard action, so paging keeps the keyword of the
     * search that started it even if the field is edited.
     */
    private String keyword;
    /**
     * Last page requested for the current search, with 0 meaning none yet; toSearch increments it
     * before sending, so the first request asks for page 1.
     */
    private int c_page;
    /**
     * Counts the searches started; each reply compares the value it captured with this one to tell
     * whether it is stale.
     */
    private int searchSeq;
    /**
     * Total pages reported by the last accepted reply, or 0 when that reply had no page info,
     * which stops further paging.
     */
    private int pageCount;

    @Override
    protected int getRes() {
        return R.layout.activity_search_game;
    }

    protected int getStatusColorRes() {
        return R.color.status_bar;
    }

    @Override
    protected boolean isLight() {
        return false;
    }

    @Override
    protected void initView() {
        // Only events posted while the screen is registered reach finishInfo, which is why
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        look_history.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SearchHistoryAdapter(this);
        look_history.setAdapter(searchHistoryAdapter);

        my_collect.setLayoutManager(new LinearLayoutManager(this));
        myCollectAppAdapter = new SearchHistoryAdapter(this);
        my_collect.setAdapter(myCollectAppAdapter);

        rec_search_result.setLayoutManager(new LinearLayoutManager(this));
        recSearchResultAdapter = new RecSearchResultAdapter(this);
        rec_search_result.setAdapter(recSearchResultAdapter);
        //回车
        et_input.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action, and any other action is passed on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = et_input.getText().toString();
                c_page = 0;
                toSearch();
                return true;
            }
            return false;
        });
        //设置收藏container的高度
        my_collect.post(() -> {
            // Posted so the heights are read after the views are laid out. Example: if app_scroll
            // is 1600 px, game_collect is 60 px and dip2px returns 60, the list gets 1600 - 120 -
            // 60 = 1420 px.
            int scrollHeighSpace = app_scroll.getHeight() - game_collect.getHeight() * 2 - UnitUtil.dip2px(getActivity(), 20);
            ViewGroup.LayoutParams layoutParams = my_collect.getLayoutParams();
            layoutParams.height = scrollHeighSpace;
            my_collect.requestLayout();
        });
        recSearchResultAdapter.addItemListener((baseHolder, index, baseApp) -> {
            //如果当前的index +1 等于 size 则代表滑动到最后
            if (index == recSearchResultAdapter.getDataSet().size() - 1) {
                //还有下一页才加载
                if (c_page < pageCount) {
                    // Example: with pageCount 3 and one page loaded (c_page 1), reaching the item
                    // at index size - 1 requests page 2. After page 3, c_page equals pageCount and
                    // paging stops.
                    toSearch();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        //获取游览记录
        getLookRecord();
        //获取我的收藏
        getCollectRecord();
    }

    private void getCollectRecord() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getCollectRecord(uid, "2", new ResultCallback<List<Collect>>() {
            @Override
            public void onSuccess(ResultEntity<List<Collect>> ret) {
                List<Collect> data = ret.getData();
                myCollectAppAdapter.initData(data);
            }
        });
    }

    private void getLookRecord() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getLookRecord(uid, "0", null, new ResultCallback<List<Record>>() {
            @Override
            public void onSuccess(ResultEntity<List<Record>> ret) {
                List<Record> data = ret.getData();
                // Only the first three records are shown, and subList passes a view over the
                // reply's list rather than a copy.
                if (data.size() > 3) {
                    searchHistoryAdapter.initData(data.subList(0, 3));
                } else {
                    searchHistoryAdapter.initData(data);
                }

            }
        });
    }

    @OnClick(R.id.tv_seaech)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_seaech
        ) {
            keyword = et_input.getText().toString();
            c_page = 0;
            toSearch();
        }
    }

    private void toSearch() {
        // The keyboard is hidden and the result container shown before the empty check, so an
        // empty keyword still switches the views and then only shows the toast.
        SysUtil.hide(getActivity(), et_input);
        ll_search_container1.setVisibility(View.GONE);
        ll_search_container2.setVisibility(View.VISIBLE);

        if (keyword.length() == 0) {
            ToastUtil.show("没有输入任何内容");
            // Returning here leaves c_page and searchSeq unchanged, so no request is sent.
            return;
        }
        // 进行搜索
        if (c_page == 0) {
            // searchSeq advances only for page 1, so every page of one search shares a sequence
            // number.
            searchSeq++;
        }
        c_page++;
        // These values are captured so the callback judges the reply by this request, not by
        // values changed in later calls.
        final int seq = searchSeq;
        final int requestPage = c_page;
        HttpUtil.getInstance().searchApp(keyword, "1", String.valueOf(c_page), "20", new ResultCallback<List<BaseApp>>() {
            @Override
            public void onSuccess(ResultEntity<List<BaseApp>> ret) {
                // A response to an earlier search is dropped once a new search was started.
                if (seq != searchSeq) {
                    return;
                }
                if (ret.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = ret.getPageInfo().getPageCount();
                }
                // Page 1 replaces the list and later pages append, judged by the page this reply
                // was requested for.
                if (requestPage != 1) {
                    recSearchResultAdapter.addAll(ret.getData());
                } else {
                    recSearchResultAdapter.initData(ret.getData());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishInfo(Finish finish) {
        if (finish.getClazz() == (SearchGameActivity.class)) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
