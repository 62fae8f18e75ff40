/*
 * Shows one user's collected sheets in a vertical list, or a no-data message when there are none.
 * newInstance stores the uid in the arguments Bundle, and onViewCreated reads it back.
 * onViewCreated then wires the RecyclerView to a SheetAdapter2 before issuing the single request.
 * The callback either fills the adapter or swaps the list for the empty view.
 */
package com.evdanex.qiyou.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.SheetAdapter2;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.BaseSheet;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;

import java.util.List;

/**
 * Lists the user's collected game sheets, fetched by uid with collect type "0".
 */
public class MyCollectSheetFragment extends BaseFragment {

    private RecyclerView rc_sheet;
    private TextView no_data;
    private SheetAdapter2 sheetAdapter;
    private String uid;

    /**
     * Create the fragment through this method rather than the no-arg constructor. onViewCreated
     * calls getArguments() without a null check, so a fragment built without arguments fails
     * there. The framework also keeps arguments across recreation, unlike plain fields.
     */
    public static MyCollectSheetFragment newInstance(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        MyCollectSheetFragment fragment = new MyCollectSheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getRes() {
        return R.layout.fragment_mycollect_sheet;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        uid = getArguments().getString("uid");
        rc_sheet = view.findViewById(R.id.rc_sheet);
        no_data = view.findViewById(R.id.no_data);
        // A RecyclerView lays out nothing without a layout manager, so this must be set before
        // data arrives.
        rc_sheet.setLayoutManager(new LinearLayoutManager(getActivity()));
        sheetAdapter = new SheetAdapter2(getActivity());
        rc_sheet.setAdapter(sheetAdapter);
        // The adapter is attached before the request so that onSuccess can hand data straight to
        // it.
        getCollectSheet();
    }

    private void getCollectSheet() {
        // Only onSuccess is overridden, so the screen changes only when a successful result
        // arrives.
        HttpUtil.getInstance().getCollectRecord(uid, "0", new ResultCallback<List<BaseSheet>>() {
            @Override
            public void onSuccess(ResultEntity<List<BaseSheet>> resultEntity) {
                List<BaseSheet> data = resultEntity.getData();
                // A null list and an empty list are handled the same way: the list is hidden and
                // no_data is shown.
                if (data == null || data.size() == 0) {
                    rc_sheet.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    sheetAdapter.initData(data);
                }
            }
        });
    }
}
