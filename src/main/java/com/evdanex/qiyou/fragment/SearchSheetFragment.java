/*
 * Displays sheet search results pushed in by the caller through dataChange, after initView has
 * attached an empty adapter to a vertical list. The fragment performs no loading of its own.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.SheetAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.BaseSheet;

import java.util.List;

public class SearchSheetFragment extends BaseFragment {
    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;
    private SheetAdapter sheetAdapter;
    @BindView(R.id.no_data)
    TextView no_data;

    @Override
    protected int getRes() {
        return R.layout.fragment_compat;
    }

    @Override
    protected void initView() {
        super.initView();
        rc_compat.setLayoutManager(new LinearLayoutManager(getActivity()));
        sheetAdapter = new SheetAdapter(getActivity());
        rc_compat.setAdapter(sheetAdapter);
    }

    /**
     * Calls before view binding or after unbind are ignored through the null checks. An empty list
     * hides the list and shows the empty view without clearing the adapter; otherwise the
     * adapter's data is replaced.
     */
    public void dataChange(List<BaseSheet> data) {
        if (rc_compat != null && no_data != null) {
            if (data.size() == 0) {
                rc_compat.setVisibility(View.GONE);
                no_data.setVisibility(View.VISIBLE);
            } else {
                rc_compat.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
                sheetAdapter.initData(data);
            }
        }
    }

}
