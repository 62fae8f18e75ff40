/*
 * Shows the user's transfer records as a paged list fetched with HttpUtil.transfeList, ten per
 * page. getData is the only loading path. It is called at start, by pull-to-refresh with page
 * reset to 1, and by the adapter's getList callback after page is advanced. page and isMore are
 * shared by these triggers and the request callbacks: isMore stops further loads after an empty
 * page, and page decides whether results replace or extend the list. Deleting a row asks for
 * confirmation first, then delRecord calls transfeFileDel and removes the row locally only after
 * the server succeeds.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.FileManageTransfeAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.TransfeDownloadConfigBean;
import com.evdanex.qiyou.entity.TransfeList;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class FileManageMineActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.r_view)
    RecyclerView rView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    /**
     * Starts at 1. Load-more raises it before fetching, refresh resets it to 1, and a network
     * IOException rolls it back so the next attempt asks for the same page.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set to false once a page comes back empty; getData then returns at once until a refresh sets
     * it true again.
     */
    private boolean isMore = true;

    private FileManageTransfeAdapter adapter;

    @Override
    protected int getRes() {
        return R.layout.activity_file_manage_mine;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("我的传输文件");
        // The adapter starts without a list; the first successful page-1 response assigns one.
        adapter = new FileManageTransfeAdapter(null, this);
        rView.setLayoutManager(new LinearLayoutManager(this));
        rView.setAdapter(adapter);
        adapter.iFileManageListener = new FileManageTransfeAdapter.IFileManageListener() {
            @Override
            public void del(TransfeList bean, int position) {
                // Only the dialog's success callback deletes; failure leaves the record alone.
                DialogUtil.showSingleRecord(getActivity(), 0, new DialogUtil.CallBack<String>() {
                    @Override
                    public void success(String s) {
                        delRecord(bean.id, position);
                    }

                    @Override
                    public void failure(String msg) {
                    }
                });
            }

            @Override
            public void getList() {
                // Advance first so getData requests the next page, e.g. page 2 after page 1 showed
                // ten rows.
                page++;
                getData();
            }
        };
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both resets are needed: without isMore = true, a refresh after the end of the
                // list was reached would be ignored by getData's guard.
                isMore = true;
                page = 1;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    private void getData() {
        if (!isMore)
            return;
        showProgress();
        HttpUtil.getInstance().transfeList(page, pageSize, new ResultCallback<ArrayList<TransfeList>>() {
            @Override
            protected void onSuccess(ResultEntity<ArrayList<TransfeList>> entity) {
                dismissProgress();
                smart_refresh.finishRefresh();
                // An empty page marks the end and leaves the list as it is. With 25 records, pages
                // 1–3 return 10, 10 and 5 rows, and page 4 returns none, which stops loading.
                if (entity.getData().size() == 0) {
                    isMore = false;
                    return;
                }
                // Page 1 replaces the whole list so a refresh does not duplicate rows; later pages
                // append.
                if (page == 1) {
                    adapter.list = entity.getData();
                } else {
                    adapter.list.addAll(entity.getData());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
                // Only the IOException path rolls back, and never below 1.
                if (page > 1)
                    page--;
                dismissProgress();
                smart_refresh.finishRefresh();
            }

            @Override
            protected void onFailure(String msg, int flag) {
                super.onFailure(msg, flag);
                dismissProgress();
                smart_refresh.finishRefresh();
            }
        });
    }

    private void delRecord(String id, int position) {
        showProgress();
        HttpUtil.getInstance().transfeFileDel(id, new ResultCallback<TransfeDownloadConfigBean>() {
            @Override
            protected void onSuccess(ResultEntity<TransfeDownloadConfigBean> entity) {
                dismissProgress();
                // position is the index captured when the delete was tapped, applied after the
                // server confirms.
                adapter.list.remove(position);
                adapter.notifyItemRemoved(position);
                if((position+1) < adapter.getItemCount()){
                    //如果删除的不是最后一个，同时将后面的元素后面的元素全部往前挪一位
                    adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position+1);
                }
                // Rebinds every remaining row so views that hold positions match the shortened
                // list.
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onFailure(String msg, int flag) {
                super.onFailure(msg, flag);
                dismissProgress();
            }
        });
    }
}
