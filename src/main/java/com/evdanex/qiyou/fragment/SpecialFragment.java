/*
 * Shows a two-column grid of Special items fetched from the server, or a no-data label when the
 * list is empty. newInstance stores an int tag in the arguments. initView reads the tag, maps it
 * to a request type, and sets up the grid and adapter. initData then sends the request and fills
 * the adapter. The callback relies on initView having already set type, the adapter and both bound
 * views.
 */
package com.evdanex.qiyou.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.SpecialAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.Special;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;

import java.util.List;

public class SpecialFragment extends BaseFragment {
    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;
    private SpecialAdapter specialAdapter;
    private int tag;
    private String type;
    @BindView(R.id.no_data)
    TextView no_data;
    public static SpecialFragment newInstance(int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag",tag);
        SpecialFragment fragment = new SpecialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // getArguments() is only filled when the fragment is built through newInstance; a fragment
        // created another way has no arguments here.
        tag = getArguments().getInt("tag");
        // Tag 3 selects type "0"; any other tag, such as 1 or 5, selects "1".
        type = tag==3 ? "0" : "1";

        rc_compat.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rc_compat.addItemDecoration(new GridX(getActivity(),8,2));
        specialAdapter = new SpecialAdapter(getActivity());
        rc_compat.setAdapter(specialAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        HttpUtil.getInstance().getTopic(type, new ResultCallback<List<Special>>() {
            @Override
            public void onSuccess(ResultEntity<List<Special>> Data) {
                List<Special> data = Data.getData();
                // An empty list hides the grid and shows no_data without calling the adapter, so
                // the adapter keeps whatever items it held before.
                if (data.size() == 0){
                    no_data.setVisibility(View.VISIBLE);
                    rc_compat.setVisibility(View.GONE);
                }else{
                    no_data.setVisibility(View.GONE);
                    rc_compat.setVisibility(View.VISIBLE);
                    specialAdapter.initData(data);
                }

            }
        });
    }

    @Override
    protected int getRes() {
        return R.layout.fragment_compat;
    }
}
