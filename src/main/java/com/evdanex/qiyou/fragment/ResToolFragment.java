/*
 * Shows three app sections: a horizontal list of up to 20 newest apps, a short category list, and
 * the full app list of one category shown separately. initData starts both the new-app and the
 * category requests, while pull-to-refresh repeats only the category request. When at least three
 * categories arrive, the last one feeds the separate section through initEndCate, and two others
 * picked at random fill the category list. With fewer categories, all of them go to the list and
 * the separate section is left as it was.
 */
package com.evdanex.qiyou.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.CateAdapter;
import com.evdanex.qiyou.adapter.ResToolAppAdapter;
import com.evdanex.qiyou.adapter.ResToolLastAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.Cate;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.DetailResToolAppActivity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.widget.AppComNesdScroll;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ResToolFragment extends BaseFragment {

    @BindView(R.id.rc_res_tool1)
    RecyclerView rc_res_tool1;
    private List<BaseApp> data;
    private ResToolAppAdapter resToolAppAdapter;

    private CateAdapter cateAdapter;
    @BindView(R.id.rc_cate)
    RecyclerView rc_cate;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private ResToolLastAdapter resToolLastAdapter;
    @BindView(R.id.rc_end_cate_res)
    RecyclerView rc_end_cate_res;
    @BindView(R.id.sc_root)
    AppComNesdScroll sc_root;
    @BindView(R.id.end_cate_name)
    TextView end_cate_name;


    @Override
    protected int getRes() {
        return R.layout.fragment_res_tool;
    }



    @Override
    protected void initView() {
        super.initView();
        rc_res_tool1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        resToolAppAdapter = new ResToolAppAdapter(getActivity());
        rc_res_tool1.setAdapter(resToolAppAdapter);

        rc_cate.setLayoutManager(new LinearLayoutManager(getContext()));
        cateAdapter = new CateAdapter(getContext());
        rc_cate.setAdapter(cateAdapter);
        refresh.setOnRefreshListener(refreshLayout -> getAppCate());


        rc_end_cate_res.setLayoutManager(new LinearLayoutManager(getContext()));
        resToolLastAdapter = new ResToolLastAdapter(getContext());
        rc_end_cate_res.setAdapter(resToolLastAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        getNewApp();
        getAppCate();
    }

    /**
     * Requests categories with parameter "1" and splits them between the category list and the
     * separate end section.
     */
    private void getAppCate() {
        HttpUtil.getInstance().getAppCate("1", new ResultCallback<List<Cate>>() {
            @Override
            public void onSuccess(ResultEntity<List<Cate>> data) {
                List<Cate> cates = data.getData();
                if (cates.size() >= 3) {
                    ArrayList<Cate> cates1 = new ArrayList<>();
                    //最后一个分类单独展示
                    int i2 = cates.size() - 1;
                    Cate c = cates.get(i2);
                    cates.remove(i2);
                    initEndCate(c);
                    // Removing each pick keeps the two choices distinct. With [A,B,C,D,E], E goes
                    // to the end section; index 2 from [A,B,C,D] picks C, and index 0 from [A,B,D]
                    // picks A. Each pick is inserted at the front, giving [A,C].
                    int i3 = new Random().nextInt(cates.size());
                    cates1.add(0, cates.get(i3));
                    cates.remove(i3);
                    int i = new Random().nextInt(cates.size());
                    cates1.add(0, cates.get(i));
                    cates.remove(i);
                    cateAdapter.initData(cates1);
                } else {
                    cateAdapter.initData(cates);
                }
                // Ends the refresh spinner on success; the failure path below ends it marked as
                // unsuccessful.
                refresh.finishRefresh();


            }

            @Override
            public void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                refresh.finishRefresh(false);

            }
        });
    }

    /**
     * Shows the category's name and loads its apps for the current user as page 1 with a page size
     * of 9999. With more than three apps, the list gets a fixed height equal to the scroll
     * container's current height; for example, four apps set the height to sc_root.getHeight().
     */
    private void initEndCate(Cate c) {

        String name = c.getName();
        String id = c.getId();
        end_cate_name.setText(name);
        HttpUtil.getInstance().getCateApp(UserMgr.getInstance().getUid(), "1", id, "1", "9999", new ResultCallback<List<BaseApp>>() {
            @Override
            public void onSuccess(ResultEntity<List<BaseApp>> entity) {
                List<BaseApp> data = entity.getData();
                resToolLastAdapter.initData(data);
                if (data.size() > 3) {
                    rc_end_cate_res.getLayoutParams().height = sc_root.getHeight();
                    rc_end_cate_res.requestLayout();
                }
            }
        });

    }

    /**
     * Loads page 1 of the 20 newest apps for the current user and keeps them in data before
     * handing them to the horizontal adapter.
     */
    private void getNewApp() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getNewApp(uid, "1", "1", "20", new ResultCallback<List<BaseApp>>() {
            @Override
            public void onSuccess(ResultEntity<List<BaseApp>> data) {
                ResToolFragment.this.data = data.getData();
                resToolAppAdapter.initData(ResToolFragment.this.data);
            }
        });

    }

    /**
     * Only the see-more view is bound; it opens DetailResToolAppActivity.
     */
    @OnClick(R.id.tv_update_more1)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update_more1:
                getActivity().startActivity(new Intent(getActivity(), DetailResToolAppActivity.class));

                break;
        }
    }
}
