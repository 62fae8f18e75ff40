/*
 * Paged list of one user's posts. It is built with a uid argument, and the current user's uid is
 * sent alongside it. initData loads page 1. Clicking the last item loads the next page while
 * c_page is below pageCount. Page 1 replaces the adapter data or shows the no-data view; later
 * pages are appended.
 */
package com.evdanex.qiyou.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.ChoicePointAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

public class ChoiceMyPointFragment extends BaseFragment {
    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;
    @BindView(R.id.no_data)
    TextView no_data;
    private ChoicePointAdapter pointAdapter;
    private String uid;

    @Override
    protected int getRes() {
        return R.layout.fragment_compat;
    }

    public static ChoiceMyPointFragment newInstance(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        ChoiceMyPointFragment fragment = new ChoiceMyPointFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        uid = getArguments().getString("uid");
        rc_compat.setLayoutManager(new LinearLayoutManager(getActivity()));
        pointAdapter = new ChoicePointAdapter(getActivity());
        rc_compat.setAdapter(pointAdapter);
        // The next page is fetched on an item click rather than on scroll, and only when the
        // clicked row is the last loaded one.
        pointAdapter.addItemListener(new BaseHolder.IOnItemClick<Point>() {
            @Override
            public void onItemClick(BaseHolder holder, int position, Point point) {
                if (position == pointAdapter.getDataSet().size() - 1) {
                    // Example: pageCount 3, with page 1 loaded, so c_page is 1. Clicking the last
                    // row loads page 2. Once page 3 is loaded, 3 < 3 is false and nothing more is
                    // fetched.
                    if (c_page < pageCount) {
                        getUserPosts();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getUserPosts();
    }

    /**
     * Starts at 0 and is incremented before each request, so the first request asks for page 1.
     */
    private int c_page;
    /**
     * Total pages reported by the last response. It stays 0 until the first reply, which blocks
     * paging until then.
     */
    private int pageCount;

    private void getUserPosts() {
        // The increment happens before the response arrives. A second click before the reply would
        // request the page after it.
        c_page++;
        HttpUtil.getInstance()
                .getUserPosts(UserMgr.getInstance().getUid(), String.valueOf(c_page), "20", uid, new ResultCallback<List<Point>>() {
                    @Override
                    public void onSuccess(ResultEntity<List<Point>> entity) {
                        List<Point> data = entity.getData();
                        // A response without pageInfo sets pageCount to 0, which stops further
                        // paging.
                        if (entity.getPageInfo() == null) {
                            pageCount = 0;
                        } else {
                            pageCount = entity.getPageInfo().getPageCount();
                        }
                        // Pages after the first are appended even when empty. Only page 1 decides
                        // between showing the list and the no-data view.
                        if (c_page != 1) {
                            pointAdapter.addAll(data);
                        } else {
                            if (data.size() == 0) {
                                no_data.setVisibility(View.VISIBLE);
                                rc_compat.setVisibility(View.GONE);
                            } else {
                                no_data.setVisibility(View.GONE);
                                rc_compat.setVisibility(View.VISIBLE);
                                pointAdapter.initData(data);
                            }
                        }
                    }
                });
    }
}
