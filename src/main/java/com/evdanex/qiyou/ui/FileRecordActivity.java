/*
 * Lists the current user's upload records and lets the user delete one. initView builds the list
 * and adapter and shows progress. initData fetches the records and gives them to the adapter,
 * hiding progress whether the request succeeds or fails. For each bound row, a long press or a tap
 * on its tv_cancel view opens the same confirmation dialog. Confirming removes the row from the
 * adapter at once and then asks the server to delete the record by its id.
 */
package com.evdanex.qiyou.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.UploadRecordAdapter;
import com.evdanex.qiyou.base.BaseBarActivity;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.FileRecord;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

public class FileRecordActivity extends BaseBarActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, FileRecordActivity.class);
        context.startActivity(intent);
    }

    private RecyclerView mRecyclerView;
    private UploadRecordAdapter mUploadRecordAdapter;

    @Override
    protected int getRes() {
        return R.layout.activity_record;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("我的文件传输");
        setTitleDesc("管理并查看我的文件");
        // Hides the first title bar icon on this screen.
        mImg_one.setVisibility(View.GONE);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mUploadRecordAdapter = new UploadRecordAdapter(this);
        mRecyclerView.setAdapter(mUploadRecordAdapter);

        // Only the uploadList callbacks in initData dismiss this progress.
        showProgress();

        // Called for each bound row; the dialogs below capture that row's position and record.
        mUploadRecordAdapter.addItemListener(new QuicklyAdapter.ItemListener<FileRecord>() {
            @Override
            public void onItemListener(BaseHolder holder, int position, FileRecord data) {
                holder.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                        builder.setTitle("确定删除记录");
                        builder.setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        });
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            // The row leaves the list before the server call, and the result is
                            // not checked, so the list never waits for or reflects the server's
                            // answer.
                            mUploadRecordAdapter.remove(position);
                            delUploadRecord(data.getId());
                        });
                        builder.create().show();
                        return true;
                    }
                });
                // The cancel button opens the same dialog as a long press but does not consume any
                // event.
                holder.setOnclickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                        builder.setTitle("确定删除记录");
                        builder.setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        });
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            mUploadRecordAdapter.remove(position);
                            delUploadRecord(data.getId());
                        });
                        builder.create().show();
                    }
                });
            }
        });
    }

    private void delUploadRecord(String id) {
        // The success callback does nothing; failures fall to ResultCallback's own onFailure.
        HttpUtil.getInstance().delUploadRecord(UserMgr.getInstance().getUid(), id, new ResultCallback<Object>() {
            @Override
            protected void onSuccess(ResultEntity<Object> entity) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        HttpUtil.getInstance().uploadList(UserMgr.getInstance().getUid(),
                new ResultCallback<List<FileRecord>>() {
                    @Override
                    protected void onSuccess(ResultEntity<List<FileRecord>> entity) {
                        List<FileRecord> data = entity.getData();
                        // Progress is hidden before the records reach the adapter.
                        dismissProgress();
                        mUploadRecordAdapter.initData(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The base failure handling runs first, then the spinner is hidden; no
                        // records are loaded.
                        super.onFailure(message, code);
                        dismissProgress();
                    }
                });
    }
}
