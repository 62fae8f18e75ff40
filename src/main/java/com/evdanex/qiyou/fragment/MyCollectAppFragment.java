/*
 * Shows the collected records of type "2" for one user id. The id comes from the arguments set by
 * newInstance, and the list is fetched in initData and rendered by MyCollectAppAdapter, with a
 * count label and an empty-state view. initView must run before initData, because initData reads
 * the uid and the adapter that initView sets up.
 */
package com.evdanex.qiyou.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.MyCollectAppAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.Collect;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;

import java.util.List;

public class MyCollectAppFragment extends BaseFragment {

    @BindView(R.id.rc_app)
    RecyclerView rc_app;
    @BindView(R.id.game_count)
    TextView game_count;
    @BindView(R.id.no_data)
    TextView no_data;
    private MyCollectAppAdapter myCollectAppAdapter;
    private String uid;

    /**
     * Stores the user id under the "uid" key, which initView reads back; a fragment built any
     * other way has no arguments and fails there.
     */
    public static MyCollectAppFragment newInstance(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        MyCollectAppFragment myCollectAppFragment = new MyCollectAppFragment();
        myCollectAppFragment.setArguments(bundle);
        return myCollectAppFragment;
    }

    @Override
    protected int getRes() {
        return R.layout.fragment_mycollect_app;
    }

    @Override
    protected void initView() {
        super.initView();
        uid=getArguments().getString("uid");
        rc_app.setLayoutManager(new LinearLayoutManager(getActivity()));
        myCollectAppAdapter = new MyCollectAppAdapter(getActivity());
        rc_app.setAdapter(myCollectAppAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        HttpUtil.getInstance().getCollectRecord(uid,"2", new ResultCallback<List<Collect>>() {
            @Override
            public void onSuccess(ResultEntity<List<Collect>> resultEntity) {
                List<Collect> data = resultEntity.getData();
                // The count is written before the empty check, so an empty result shows 0 next to
                // the no_data view.
                game_count.setText(String.valueOf(data.size()));
                // On an empty result the list is hidden and the adapter is never given data.
                if (data.size() == 0) {
                    rc_app.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    myCollectAppAdapter.initData(data);
                }
            }
        });

    }

}
