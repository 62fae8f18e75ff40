/*
 * Reports a shared file. It shows the file's name, icon, size, date and price from the SearchFile
 * extra and loads the report types from the server into a list. A row tap sets type_id as the
 * single choice. Commit sends the report with that type and the file id, and on success it shows a
 * toast and closes.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.ReportAdapter;
import com.evdanex.qiyou.base.BaseBarActivity;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.Report;
import com.evdanex.qiyou.entity.SearchFile;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.util.List;

public class DownloadReportActivity extends BaseBarActivity {

    private ReportAdapter mReportAdapter;

    private RecyclerView mRc_report;
    private SearchFile data;

    /**
     * The SearchFile travels as a Serializable extra, which initView casts back.
     */
    public static void start(Context context, SearchFile data) {
        Intent intent = new Intent(context, DownloadReportActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("举报");
        setTitleDesc("选择举报类型并提交");
        data = (SearchFile) getIntent().getSerializableExtra("data");
        Aria.download(this).register();
        ((TextView) findViewById(R.id.game_name)).setText(data.getName());
        ImageView view = findViewById(R.id.game_head);
        Log.e(TAG, "initView: " + data.getIcon());
        ImgLoadUtil.load(view, data.getIcon());
        ((TextView) findViewById(R.id.game_size)).setText(UnitUtil.zao(data.getSize()));
        ((TextView) findViewById(R.id.game_desc)).setText(data.getCreatetime());
        ((TextView) findViewById(R.id.game_integer)).setText(data.getIntegral());

        findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        mRc_report = findViewById(R.id.rc_report);
        mRc_report.setLayoutManager(new LinearLayoutManager(this));
        mReportAdapter = new ReportAdapter(this);
        mRc_report.setAdapter(mReportAdapter);
        // Runs for each bound row. It marks the row selected when its id equals type_id, and a tap
        // stores that id and redraws every row so the old choice clears.
        mReportAdapter.addItemListener((holder, position, info) -> {
            TextView textView = holder.itemView.findViewById(R.id.report_name);
            textView.setSelected(TextUtils.equals(type_id, info.getId()));
            textView.setOnClickListener(v -> {
                type_id = info.getId();
                mReportAdapter.notifyDataSetChanged();
            });
        });

    }

    @Override
    protected void initData() {
        super.initData();
        getReportType();
    }

    private Handler mHandler = new Handler(Looper.myLooper());
    private boolean isStart;

    private void getReportType() {
        // Asks for the report types with the fixed argument "1" and hands the list to the adapter.
        HttpUtil.getInstance().getReportType("1", new ResultCallback<List<Report>>() {
            @Override
            public void onSuccess(ResultEntity<List<Report>> entity) {
                List<Report> list = entity.getData();
                mReportAdapter.initData(list);
            }
        });
    }

    /**
     * Set only by a row tap; commit sends it as it is, even when no type was picked.
     */
    private String type_id;

    private void commit() {
        // Sends the fixed type "4", the chosen type_id and the file id, with two empty strings.
        // Only onSuccess is overridden, so failure is left to ResultCallback.
        HttpUtil.getInstance().report(UserMgr.getInstance().getUid(), "4", type_id, data.getId(), "", "", new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> entity) {
                ToastUtil.show("举报成功");
                finish();
            }
        });
    }

    @Override
    protected int getRes() {
        return R.layout.activity_download_report;
    }
}
