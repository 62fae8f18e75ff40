/*
 * Lists a game's guides from the server, twenty per page, loading more as the user scrolls.
 * dataChange stores the game id and asks for the first page. An adapter listener asks for the next
 * page when the last row is bound and pages remain. appRaiders bumps the page counter before each
 * request, and its callback either replaces the list (page 1) or appends to it (later pages).
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.MethodAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.DetailGame;
import com.evdanex.qiyou.entity.Method;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

public class GameMethodFragment extends BaseFragment {
    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;

    @BindView(R.id.no_data)
    TextView no_data;

    private MethodAdapter methodAdapter;
    private String id;
    /**
     * Number of the last page requested; it starts at 0 so the first request asks for page 1.
     */
    private int c_page;
    /**
     * Total pages reported by the server; it is 0 until a reply arrives, which keeps the scroll
     * listener from loading more.
     */
    private int pageCount;

    @Override
    protected int getRes() {
        return R.layout.fragment_compat;
    }

    @Override
    protected void initView() {
        super.initView();
        rc_compat.setLayoutManager(new LinearLayoutManager(getActivity()));
        methodAdapter = new MethodAdapter(getActivity());
        rc_compat.setAdapter(methodAdapter);
        // load the next page once the last item is reached
        methodAdapter.addItemListener((holder, pos, item) -> {
            // Example: with 20 rows, pos 19 is the last; with c_page 1 and pageCount 3, page 2 is
            // requested.
            if (pos == methodAdapter.getDataSet().size() - 1 && c_page < pageCount) {
                appRaiders();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

    }

    public void dataChange(DetailGame game) {
        if (no_data == null) {
            return;
        }
        id = game.getId();
        appRaiders();

    }

    private void appRaiders() {
        c_page++;
        HttpUtil.getInstance().appRaiders(UserMgr.getInstance().getUid(), id, String.valueOf(c_page), "20", new ResultCallback<List<Method>>() {
            @Override
            public void onSuccess(ResultEntity<List<Method>> entity) {
                if (entity.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = entity.getPageInfo().getPageCount();
                }
                // Later pages are appended; only page 1 decides between the empty notice and the
                // list.
                if (c_page != 1) {
                    methodAdapter.addAll(entity.getData());
                } else {
                    if (entity.getData().size() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                        rc_compat.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.GONE);
                        rc_compat.setVisibility(View.VISIBLE);
                        methodAdapter.initData(entity.getData());
                    }
                }
            }
        });

    }

}
