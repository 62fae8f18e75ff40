/*
 * Lists decoration items in a three-column grid, split into category tabs. initData loads the
 * categories for the type given in the arguments and adds a tab for each. Selecting a tab resets
 * paging and loads that category's items through getDressUp, and the scroll listener asks for
 * further pages. requestSeq is raised on each tab change, so a response to an older tab's request
 * is dropped instead of mixing into the new tab's items. Type 1 hides the root view.
 */
package com.evdanex.qiyou.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.DecorationAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.Cate;
import com.evdanex.qiyou.entity.Decorate;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;

import java.util.List;

public class DecorateFragment extends BaseFragment {


    @BindView(R.id.tb_decorate_classify)
    TabLayout tb_decorate_classify;
    @BindView(R.id.rc_decorate)
    RecyclerView rc_decorate;
    @BindView(R.id.no_data)
    TextView no_data;
    @BindView(R.id.root)
    View root;

    /**
     * The fragment must be created here, because initView reads type from these arguments.
     */
    public static DecorateFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        DecorateFragment fragment = new DecorateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int type;
    @Override
    protected int getRes() {
        return R.layout.fragment_decorate;
    }

    @Override
    protected void initView() {
        super.initView();
        type = getArguments().getInt("type");
        if(type == 1){
            root.setVisibility(View.GONE);
        }
        rc_decorate.addItemDecoration(new GridX(getActivity(),6f,3));
        rc_decorate.setLayoutManager(new GridLayoutManager(getActivity(),3));
        decorationAdapter = new DecorationAdapter(getActivity());
        rc_decorate.setAdapter(decorationAdapter);

        tb_decorate_classify.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes into the Cate list. This works because getCate adds
                // tabs in the same order as the list.
                cate_id = data.get(tab.getPosition()).getId();
                c_page = 0;
                // Marks every request still in flight as stale. For example, if tab A's page 2 is
                // pending with seq 3 and tab B is then picked, requestSeq becomes 4 and A's
                // response is ignored.
                requestSeq++;
                getDressUp();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Paging within the same tab leaves requestSeq as it is, so the next page's response is
        // still accepted.
        decorationAdapter.addItemListener((holder, position, data) -> {
            if(position == decorationAdapter.getDataSet().size() -1 && c_page < pageCount){
                getDressUp();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getCate();
    }

    /**
     * Last page requested for the current category. A tab change resets it to 0.
     */
    private int c_page;
    private int pageCount;
    /**
     * Generation counter for item requests, captured by each request and checked against the
     * current value when the response arrives.
     */
    private int requestSeq;
    private void getDressUp() {
        c_page++;
        // The sequence and page are captured when the request is sent. c_page may already have
        // moved on by the time the response comes back.
        final int seq = requestSeq;
        final int reqPage = c_page;
        HttpUtil.getInstance().getDressUp(
                String.valueOf(type),
                cate_id, String.valueOf(c_page), "20",
                new ResultCallback<List<Decorate>>() {
                    @Override
                    public void onSuccess(ResultEntity<List<Decorate>> entity) {
                        // The response belongs to an earlier tab selection, so it is discarded.
                        if(seq != requestSeq){
                            return;
                        }
                        List<Decorate> data = entity.getData();
                        // Missing page info sets pageCount to 0, which turns off the scroll
                        // trigger.
                        if(entity.getPageInfo() == null){
                            pageCount = 0;
                        }else {
                            pageCount = entity.getPageInfo().getPageCount();
                        }
                        // Uses the captured page number, so only the response to page 1 replaces
                        // the grid or shows the empty view.
                        if(reqPage != 1){
                            decorationAdapter.addAll(data);
                            return;
                        }
                        if(data.size() == 0){
                            rc_decorate.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        }else {
                            rc_decorate.setVisibility(View.VISIBLE);
                            no_data.setVisibility(View.GONE);
                            decorationAdapter.initData(data);
                        }
                    }
                });
    }

    private void getCate() {
        HttpUtil.getInstance().getCate(String.valueOf(type), new ResultCallback<List<Cate>>() {
            @Override
            public void onSuccess(ResultEntity<List<Cate>> entity) {
                // data is assigned before any tab is added. Adding the first tab to an empty
                // TabLayout selects it, and the selection listener reads data at that moment.
                data = entity.getData();
                // An empty category list adds no tabs, so no items are ever requested.
                if (data.size() != 0) {
                    for (Cate cate : data) {
                        // The custom tab view is inflated without a parent. setCustomView then
                        // attaches it to the tab.
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_88x30_1, null);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        tv_name.setText(cate.getName());
                        TabLayout.Tab tab = tb_decorate_classify.newTab().setCustomView(view);
                        tb_decorate_classify.addTab(tab);
                    }
                }
            }
        });
    }
    /**
     * Categories in tab order, set by getCate.
     */
    private List<Cate> data;


    private DecorationAdapter decorationAdapter;
    /**
     * Id of the selected category sent with getDressUp. It stays null until a tab is selected.
     */
    private String cate_id;
}
