/*
 * Shows the resources one user has shared that are in a single review status, and switches between
 * a list and an empty-state view. The status comes from the arguments that newInstance sets, and
 * the user id comes from the host activity's "fuid" extra. A row's delete button hands off to
 * MyResActivity.showDelRes. An UpdateRes event repeats the same load as onViewCreated.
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
import com.evdanex.qiyou.adapter.MyResAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.Events.UpdateRes;
import com.evdanex.qiyou.entity.MyRes;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.MyResActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's shared resources in one review state: "0" pending, "1" passed, "2" refused.
 */
public class MyResFragment extends BaseFragment {

    private RecyclerView rc_res;
    private TextView no_data;
    private MyResAdapter myResAdapter;
    private String status;

    /**
     * This is the only place the "status" argument is set. A fragment built with the plain
     * constructor has null arguments, so onViewCreated would throw when it reads them.
     */
    public static MyResFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        MyResFragment fragment = new MyResFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getRes() {
        return R.layout.fragment_myres;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status is read before the first getUserApp call at the end of this method, which
        // sends it as the status field.
        status = getArguments().getString("status");
        rc_res = view.findViewById(R.id.rc_res);
        no_data = view.findViewById(R.id.no_data);
        rc_res.setLayoutManager(new LinearLayoutManager(getActivity()));
        myResAdapter = new MyResAdapter(getActivity());
        // The row click handler casts the host to MyResActivity, so this fragment only works
        // inside that activity.
        rc_res.setAdapter(myResAdapter);
        // the row's button asks before deleting
        myResAdapter.addItemListener((holder, position, item) -> holder.setOnclickListener(R.id.game_status,
                v -> ((MyResActivity) getActivity()).showDelRes(myResAdapter, position, item.getId())));
        // This is the first load. Later reloads come only from onUpdateRes.
        getUserApp();
    }

    @Override
    protected boolean isRegister() {
        return true;
    }

    /**
     * AddResActivity posts this after a resource is shared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRes(UpdateRes updateRes) {
        getUserApp();
    }

    private void getUserApp() {
        // the user whose resources MyResActivity shows
        String fuid = getActivity().getIntent().getStringExtra("fuid");
        // Page "1" with limit "9999" asks for every matching resource in one request, so this
        // screen does no paging.
        HttpUtil.getInstance().getUserApp(fuid, status, "1", "9999", new ResultCallback<List<MyRes>>() {
            @Override
            public void onSuccess(ResultEntity<List<MyRes>> resultEntity) {
                List<MyRes> data = resultEntity.getData();
                // A null or empty answer hides the RecyclerView but does not clear the adapter, so
                // rows from an earlier load stay in it and reappear when a later load succeeds.
                if (data == null || data.size() == 0) {
                    rc_res.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    rc_res.setVisibility(View.VISIBLE);
                    no_data.setVisibility(View.GONE);
                    myResAdapter.initData(data);
                }
            }
        });
    }
}
