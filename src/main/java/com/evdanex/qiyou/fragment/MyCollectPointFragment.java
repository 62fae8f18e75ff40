/*
 * Lists the collected records of type "3" for the user id passed to newInstance, using
 * PointAdapter in the shared compat layout. An empty result hides the list and shows the no_data
 * text instead. The uid is read in initView and used in initData, so that order is required.
 */
package com.evdanex.qiyou.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.PointAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;

import java.util.List;

public class MyCollectPointFragment extends BaseFragment {

    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;

    @BindView(R.id.no_data)
    TextView no_data;

    private String uid;
    private PointAdapter pointAdapter;

    /**
     * The uid travels in the fragment's arguments under "uid"; without them getArguments() returns
     * null and initView fails.
     */
    public static MyCollectPointFragment newInstance(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        MyCollectPointFragment myCollectPointFragment = new MyCollectPointFragment();
        myCollectPointFragment.setArguments(bundle);
        return myCollectPointFragment;
    }

    @Override
    protected int getRes() {
        return R.layout.fragment_compat;
    }

    @Override
    protected void initView() {
        super.initView();
        uid=getArguments().getString("uid");
        rc_compat.setLayoutManager(new LinearLayoutManager(getActivity()));
        pointAdapter = new PointAdapter(getActivity());
        rc_compat.setAdapter(pointAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // This is the same request as the app collection screen but with "3" instead of "2", and
        // the result is typed here as a list of Point.
        HttpUtil.getInstance().getCollectRecord(uid, "3", new ResultCallback<List<Point>>() {
            @Override
            public void onSuccess(ResultEntity<List<Point>> resultEntity) {
                List<Point> data = resultEntity.getData();
                // Only a non-empty result reaches the adapter, and the visibility change is
                // one-way, since nothing here shows the list again.
                if (data.size()==0){
                    rc_compat.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                }else {
                    pointAdapter.initData(data);
                }
            }
        });
    }
}
