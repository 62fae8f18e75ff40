/*
 * Runs a post search screen that first shows a two-column grid of hot keywords loaded through
 * HttpUtil. Searching replaces that grid with a paged list of posts, or with a no-data label when
 * the first page is empty. The search button, the keyboard search action and a tap on a keyword
 * all reset c_page to 0 and call search, which reads the keyword from the field only on that
 * reset. The post adapter's item listener calls search again for the next page once the last item
 * is reached and more pages remain. searchSeq is shared with the asynchronous replies so that a
 * reply to a replaced search is ignored.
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
import com.evdanex.qiyou.adapter.PointAdapter;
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

public class SearchPointActivity extends BaseCompatActivity {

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

    /**
     * Holds the items of the most recent accepted reply, whether that reply replaced the list or
     * extended it.
     */
    private List<Point> dataPoint;
    private PointAdapter pointAdapter;
    /**
     * pageCount is the total from the last accepted reply, c_page is the last page requested (0
     * before any), and searchSeq counts the searches started.
     */
    private int pageCount;
    private int c_page;
    private String keyword;
    private int searchSeq;

    public static void startActivityQuick(Context context) {
        context.startActivity(new Intent(context, SearchPointActivity.class));
    }

    @Override
    protected void initView() {
        rc_search.setLayoutManager(new LinearLayoutManager(this));
        pointAdapter = new PointAdapter(this);
        rc_search.setAdapter(pointAdapter);

        //回车
        et_input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                c_page = 0;
                search();
            }
            // Returns false even after starting a search, so the action is not consumed and the
            // editor's default handling still runs.
            return false;
        });

        //初始化adapter
        pointKeyWordAdapter = new PointKeyWordAdapter(this);
        rc_hot.setLayoutManager(new GridLayoutManager(this, 2));
        rc_hot.addItemDecoration(new GridX(this, 20, 2));
        rc_hot.setAdapter(pointKeyWordAdapter);

        //点击item
        pointKeyWordAdapter.addItemListener((holder, index, point) -> {
            // Each time the adapter invokes this listener, it sets the click handler of that
            // holder's row, replacing any handler left by an item bound earlier to the same
            // holder.
            holder.itemView.setOnClickListener(v -> {
                // The text must be set before the reset, because search reads the field only when
                // c_page is 0, so the tapped keyword becomes the query.
                et_input.setText(point.getKeyword());
                c_page = 0;
                search();
            });
        });

        //滑动接口
        pointAdapter.addItemListener((baseHolder, index, point) -> {
            //如果当前的index +1 等于 size 则代表滑动到最后
            if (index == pointAdapter.getDataSet().size() - 1) {
                //还有下一页才加载
                if (c_page < pageCount) {
                    // Example: with pageCount 4 and two pages loaded, reaching the last item
                    // requests page 3. Once c_page equals pageCount, nothing more is requested.
                    search();
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        HttpUtil.getInstance().getSearchPointKeyword(new ResultCallback<List<SearchKeyWord>>() {
            @Override
            public void onSuccess(ResultEntity<List<SearchKeyWord>> ret) {
                pointKeyWordAdapter.initData(ret.getData());
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        //搜索
        c_page = 0;
        search();
    }

    private void search() {
        SysUtil.hide(this, et_input);
        // The text is read when a new search starts, so editing the field while paging does not
        // change the keyword of later pages.
        if (c_page == 0) {
            keyword = et_input.getText().toString();
            searchSeq++;
        }
        // s is the keyword of the search in progress, not the current text of the field.
        String s = keyword;
        // Incremented before the request, so the first call after a reset asks for page 1.
        c_page++;
        // These values are captured so the reply can be checked against the search and the page it
        // was sent for.
        final int seq = searchSeq;
        final int page = c_page;
        HttpUtil.getInstance().getPostsList(UserMgr.getInstance().getUid(), null, null, null, null, String.valueOf(c_page), "20", null, s, new ResultCallback<List<Point>>() {
            @Override
            public void onSuccess(ResultEntity<List<Point>> ret) {
                // A reply to an earlier search is ignored once a new one has started, so stale
                // pages never mix into the new list.
                if (seq != searchSeq) {
                    return;
                }
                dismissProgress();
                // Any accepted reply hides the hot keyword grid and its title.
                rc_hot.setVisibility(View.GONE);
                tv_hot.setVisibility(View.GONE);
                dataPoint = ret.getData();
                if (ret.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = ret.getPageInfo().getPageCount();
                }
                // Later pages are appended without the empty check, so an empty later page adds
                // nothing.
                if (page != 1) {
                    pointAdapter.addAll(dataPoint);
                } else {
                    // On an empty first page the adapter is not cleared; its earlier items remain,
                    // but the list is hidden behind the no-data label.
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

    @Override
    protected int getRes() {
        return R.layout.activity_search_point;
    }

}
