/*
 * Binds each category row: it shows the category name, opens the category detail screen from the
 * "more" control, and fills a horizontal nested list with that category's apps. The apps are
 * fetched over HTTP for the current user's uid, and the nested adapter is filled only when the
 * request succeeds.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.Cate;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.DetailResToolAppActivity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

public class CateAdapter extends QuicklyAdapter<Cate> {

    public CateAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, int i, Cate cate) {
        holder.setText(R.id.cate_name, cate.getName());
        holder.setOnclickListener(R.id.tv_update_more1, v -> DetailResToolAppActivity.startActivityQuick(getContext(), cate));
        String uid = UserMgr.getInstance().getUid();
        RecyclerView rc_app = holder.itemView.findViewById(R.id.rc_app);
        // A new nested adapter is built on every bind, so a recycled row starts empty. A reply
        // that arrives late for the row's previous category fills an adapter that is no longer
        // attached.
        ResToolAppAdapter adapter = new ResToolAppAdapter(getContext());
        rc_app.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rc_app.setAdapter(adapter);
        HttpUtil.getInstance().getCateApp(uid, "1", cate.getId(), "1", "20", new ResultCallback<List<BaseApp>>() {

            @Override
            public void onSuccess(ResultEntity<List<BaseApp>> list) {
                List<BaseApp> data = list.getData();
                // At most the first eight apps are shown: a reply of 12 items is cut to 8, and a
                // reply of 5 is shown whole. subList is a view backed by the returned list, not a
                // copy.
                if (data.size() > 8) {
                    adapter.initData(data.subList(0, 8));
                } else {
                    adapter.initData(data);
                }
            }
        });
    }

    @Override
    protected int onItemResId(int i) {
        return R.layout.item_recyc_cate;
    }

}
