/*
 * Search screen. Before a search, it shows up to eight local history entries from the Room
 * database and a server-provided keyword cloud. Submitting a keyword, from the keyboard action,
 * the search button or a tapped keyword, saves it to history if it is new. It then swaps the
 * suggestion panel for the results panel and sends three requests in parallel, one each for apps,
 * users and game sheets. Each response goes to the tab fragment made for it in hasFragments; the
 * fragment order there must match the titles in hasTitles.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.SearchFlowAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.BaseSheet;
import com.evdanex.qiyou.entity.SearchKeyWord;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.fragment.SearchAppFragment;
import com.evdanex.qiyou.fragment.SearchSheetFragment;
import com.evdanex.qiyou.fragment.SearchUserFragment;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.room.AppDataBase;
import com.evdanex.qiyou.room.dao.RecordDao;
import com.evdanex.qiyou.room.entity.SearchRecord;
import com.evdanex.qiyou.util.SysUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseCompatActivity {

    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.fl_search1)
    FlowLayout fl_search1;
    @BindView(R.id.history_search)
    TextView history_search;
    @BindView(R.id.clear_history)
    TextView clear_history;
    @BindView(R.id.history_search_ll)
    View history_search_ll;
    @BindView(R.id.fl_search2)
    FlowLayout fl_search2;
    @BindView(R.id.ll_search_container1)
    LinearLayout ll_search_container1;
    @BindView(R.id.ll_search_container2)
    LinearLayout ll_search_container2;

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;


    /**
     * Created in hasFragments. toSearch hands each search result to these instances.
     */
    private SearchAppFragment searchAppFragment;
    private SearchUserFragment searchUserFragment;
    private SearchSheetFragment searchSheetFragment;

    @Override
    protected boolean isLight() {
        return false;
    }

    @Override
    protected int getStatusColorRes() {
        return R.color.status_bar;
    }

    @Override
    protected void initView() {
        // With three pages and a limit of 3, all three result fragments stay alive while another
        // tab is showing.
        view_pager.setOffscreenPageLimit(3);
        et_input.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a search. Returning true consumes it;
            // other actions fall through to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                toSearch(et_input.getText().toString());
                return true;
            }
            return false;
        });
        clear_history.setOnClickListener(v -> {
            // Removes every stored record and hides the history heading and chips. The view is not
            // rebuilt until getHistory runs again.
            AppDataBase.getInstance(this).getRecordDao().deleteAll();
            history_search_ll.setVisibility(View.GONE);
            fl_search1.setVisibility(View.GONE);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getHistory();
        getSearchKeyword();
    }

    private void getHistory() {
        List<SearchRecord> records = AppDataBase.getInstance(this).getRecordDao().loadAll();
        List<SearchKeyWord> keyWords = new ArrayList<>();
        if (records.size() == 0) {
            fl_search1.setVisibility(View.GONE);
            history_search_ll.setVisibility(View.GONE);
        } else {
            fl_search1.setVisibility(View.VISIBLE);
            history_search_ll.setVisibility(View.VISIBLE);
        }
        // newest records first
        for (SearchRecord record : records) {
            SearchKeyWord keyWord = new SearchKeyWord();
            keyWord.setId(String.valueOf(record.id));
            keyWord.setKeyword(record.keyWord);
            // Inserting at index 0 reverses loadAll's order: records A, B, C become C, B, A.
            keyWords.add(0, keyWord);
        }
        // At most the first 8 entries of the reversed list are shown. With 10 records, those are
        // the last 8 from loadAll, in reverse order.
        SearchFlowAdapter adapter = new SearchFlowAdapter(getActivity(), keyWords.size() > 8 ? keyWords.subList(0, 8) : keyWords);
        fl_search1.setMaxLines(2);
        adapter.setItemListener((holder, position) -> holder.itemView.setOnClickListener(v -> {
            // The keyword is read by position from the adapter's set at click time. It is put in
            // the input box and searched.
            String keyword = adapter.getSet().get(position).getKeyword();
            et_input.setText(keyword);
            toSearch(keyword);
        }));
        fl_search1.setAdapter(adapter);
    }

    private void getSearchKeyword() {
        HttpUtil.getInstance().getSearchKeyword(new ResultCallback<List<SearchKeyWord>>() {
            @Override
            public void onSuccess(ResultEntity<List<SearchKeyWord>> entity) {
                List<SearchKeyWord> keyWords = entity.getData();
                SearchFlowAdapter adapter = new SearchFlowAdapter(getActivity(), keyWords);
                // Tapping a suggested keyword fills the input box and searches, just like a
                // history chip.
                adapter.setItemListener((holder, position) -> holder.itemView.setOnClickListener(v -> {
                    SearchKeyWord keyWord = adapter.getSet().get(position);
                    et_input.setText(keyWord.getKeyword());
                    toSearch(keyWord.getKeyword());
                }));
                // Suggested keywords may wrap to five lines; history chips are limited to two.
                fl_search2.setMaxLines(5);
                fl_search2.setAdapter(adapter);
            }
        });
    }

    /**
     * The order here (apps, users, sheets) must match hasTitles. toSearch also relies on these
     * fields being set before any search runs.
     */
    @Override
    protected List<Fragment> hasFragments() {
        List<Fragment> fragments = new ArrayList<>();
        searchSheetFragment = new SearchSheetFragment();
        searchAppFragment = new SearchAppFragment();
        searchUserFragment = new SearchUserFragment();
        fragments.add(searchAppFragment);
        fragments.add(searchUserFragment);
        fragments.add(searchSheetFragment);
        return fragments;
    }

    @Override
    protected String[] hasTitles() {
        return new String[]{"软件", "用户", "游戏单"};
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

    @OnClick(R.id.tv_seaech)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_seaech) {
            toSearch(et_input.getText().toString());
        }
    }

    /**
     * The keyboard is hidden even when the input is empty. Only a zero-length keyword is rejected,
     * so a single space is still searched.
     */
    private void toSearch(String keyword) {
        SysUtil.hide(getActivity(), et_input);
        if (keyword.length() == 0) {
            ToastUtil.show("没有输入任何内容");
            return;
        }
        RecordDao recordDao = AppDataBase.getInstance(this).getRecordDao();
        // A keyword already in history is not inserted again, which avoids duplicate chips.
        SearchRecord record = recordDao.findByKeyWord(keyword);
        if (record == null) {
            record = new SearchRecord();
            record.keyWord = keyword;
            recordDao.insertUser(record);
        }
        // Hides the history and suggestion panel and shows the tabs and result pages.
        ll_search_container1.setVisibility(View.GONE);
        ll_search_container2.setVisibility(View.VISIBLE);
        String uid = UserMgr.getInstance().getUid();

        // The first argument selects the result kind, matching each callback's element type: "0"
        // apps, "1" users, "2" sheets. Each request asks for page "1" with up to "100" results.
        HttpUtil.getInstance().getSearchResult("0", uid, keyword, "1", "100", new ResultCallback<List<BaseApp>>() {
            @Override
            public void onSuccess(ResultEntity<List<BaseApp>> entity) {
                List<BaseApp> data = entity.getData();
                searchAppFragment.dataChange(data);
            }
        });

        HttpUtil.getInstance().getSearchResult("1", uid, keyword, "1", "100", new ResultCallback<List<User>>() {
            @Override
            public void onSuccess(ResultEntity<List<User>> entity) {
                List<User> data = entity.getData();
                searchUserFragment.dataChange(data);
            }
        });


        HttpUtil.getInstance().getSearchResult("2", uid, keyword, "1", "100", new ResultCallback<List<BaseSheet>>() {
            @Override
            public void onSuccess(ResultEntity<List<BaseSheet>> entity) {
                List<BaseSheet> data = entity.getData();
                searchSheetFragment.dataChange(data);
            }
        });
    }

    @Override
    protected int getRes() {
        return R.layout.activity_search;
    }
}
