/*
 * Searches posts (Point) by keyword 20 at a time, showing a two-column grid of hot keywords until
 * the first page of results arrives. A search starts from the keyboard search action, the
 * tv_search button or a hot-keyword tap, and each of these resets c_page to 0. search then bumps
 * the page and sends the request. When the last result item is reported and c_page is below
 * pageCount, the next page is fetched and appended. searchGen lets a reply from an older search be
 * dropped. choice_my_point opens ChoicePointMyActivity with request code 9999, and this screen
 * finishes if that code comes back as the result.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.ChoicePointAdapter;
import com.evdanex.qiyou.adapter.PointKeyWordAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.entity.SearchKeyWord;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.SysUtil;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

public class ChoicePointActivity extends BaseCompatActivity {
    @BindView(R.id.rc_hot)
    RecyclerView rc_hot;
    @BindView(R.id.rc_search)
    RecyclerView rc_search;
    @BindView(R.id.no_data)
    TextView no_data;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    private PointKeyWordAdapter pointKeyWordAdapter;
    private ChoicePointAdapter pointAdapter;
    /**
     * Last page requested. 0 means the next search call starts a new search at page 1.
     */
    private int c_page;
    /** Bumped each time a fresh search starts; responses for an older search are ignored. */
    private int searchGen;
    private List<Point> dataPoint;
    /**
     * Page total from the latest reply's page info, or 0 when the reply has none, which stops
     * further paging.
     */
    private int pageCount;

    public static void startActivityQuick(Context context) {
        context.startActivity(new Intent(context, ChoicePointActivity.class));
    }

    @Override
    protected int getRes() {
        return R.layout.activity_search_choice_point;
    }

    @Override
    protected void initView() {
        rc_search.setLayoutManager(new LinearLayoutManager(this));
        pointAdapter = new ChoicePointAdapter(this);
        rc_search.setAdapter(pointAdapter);
        et_input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                c_page=0;
                search();
            }
            // Returning false leaves the editor's default handling of the action in place.
            return false;
        });
        pointKeyWordAdapter = new PointKeyWordAdapter(this);
        rc_hot.setLayoutManager(new GridLayoutManager(this, 2));
        rc_hot.addItemDecoration(new GridX(this, 20, 2));
        rc_hot.setAdapter(pointKeyWordAdapter);
        // Tapping a hot keyword resets c_page and searches with it from page 1.
        pointKeyWordAdapter.addItemListener((holder, position, data) -> holder.itemView.setOnClickListener(v -> {
            et_input.setText(data.getKeyword());
            c_page = 0;
            search();
        }));
        // When the reported position is the last item of the data set and more pages exist, the
        // next page is requested. Otherwise nothing happens.
        pointAdapter.addItemListener((holder, position, data) -> {
            if (position == pointAdapter.getDataSet().size() - 1) {
                if (c_page < pageCount) {
                    search();//加载更多
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        HttpUtil.getInstance().getSearchPointKeyword(new ResultCallback<List<SearchKeyWord>>() {
            @Override
            public void onSuccess(ResultEntity<List<SearchKeyWord>> result) {
                pointKeyWordAdapter.initData(result.getData());
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.choice_my_point})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                c_page = 0;
                search();
                break;
            case R.id.choice_my_point:
                ChoicePointMyActivity.startActivityQuickFor(this,
                        UserMgr.getInstance().getUid(), 9999);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code equal to the 9999 request code closes this screen too.
        if (requestCode==resultCode) {
            if (requestCode==9999) {
                finish();
            }
        }
    }

    private void search() {
        // c_page at 0 marks a new search, so the generation goes up here. Any reply still pending
        // for the previous query then fails the gen check. For a new search, c_page goes from 0 to
        // 1; a later scroll to the end makes page 2 if pageCount is at least 2.
        if (c_page == 0) {
            searchGen++;
        }
        c_page++;
        // Captured so the callback compares against the values that were current when the request
        // was sent, not when it returns.
        final int gen = searchGen;
        final int page = c_page;
        SysUtil.hide(this, et_input);
        String search_string = et_input.getText().toString();
        HttpUtil.getInstance().getPostsList(
                UserMgr.getInstance().getUid(), null, null, null, null, String.valueOf(c_page),
                "20", null, search_string, new ResultCallback<List<Point>>() {

                    @Override
                    public void onSuccess(ResultEntity<List<Point>> result) {
                        dismissProgress();
                        if (gen != searchGen) {
                            return;
                        }
                        if (result.getPageInfo() == null) {
                            pageCount = 0;
                        } else {
                            pageCount = result.getPageInfo().getPageCount();
                        }
                        // Later pages are appended. Page 1 hides the hot keywords and either
                        // replaces the list or, if empty, shows no_data instead.
                        if (page != 1) {
                            pointAdapter.addAll(result.getData());
                        } else {
                            rc_hot.setVisibility(View.GONE);
                            tv_hot.setVisibility(View.GONE);
                            dataPoint = result.getData();
                            if (dataPoint.size() == 0) {
                                rc_search.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                            } else {
                                rc_search.setVisibility(View.VISIBLE);
                                no_data.setVisibility(View.GONE);
                                pointAdapter.initData(dataPoint);
                            }
                        }
                    }
                });
    }
}
