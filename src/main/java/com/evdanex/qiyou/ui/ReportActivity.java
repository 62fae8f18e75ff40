/*
 * Reports either a target given by id (fuid) or an app passed in as a BaseApp. The caller picks
 * the mode by which startActivityQuick it calls. initView reads the extras, fills the matching
 * header, and sets up a single-choice list of report types that initData fills from the server.
 * Pressing commit sends the type, the chosen type id, the target id, the typed text and
 * comment_type; on success it shows a toast and closes.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.ReportAdapter;
import com.evdanex.qiyou.base.BaseActivity;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.Report;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.LogUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.RoundImageView;

import java.io.Serializable;
import java.util.List;

public class ReportActivity extends BaseActivity {

    /**
     * Id of what is being reported: the fuid extra, or the app's own id in app mode.
     */
    private String fuid;


    @BindView(R.id.rc_report)
    RecyclerView rc_report;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.game_head)
    RoundImageView game_head;
    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.game_desc)
    TextView game_desc;
    @BindView(R.id.app)
    View app;
    @BindView(R.id.other)
    View other;
    @BindView(R.id.report_title)
    TextView report_title;
    @BindView(R.id.title)
    TextView title;
    private String comment_type;
    private ReportAdapter reportAdapter;
    /**
     * Id of the report type row last tapped. It stays null until a row is tapped.
     */
    private String type_id;
    private String type;
    private BaseApp data;

    /**
     * Starts text mode with a target id, a header text and a comment_type.
     */
    public static void startActivityQuick(Context context, String fuid, String title, String type, String comment_type) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("fuid", fuid);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("comment_type", comment_type);
        context.startActivity(intent);
    }

    /**
     * Starts app mode. It sets no fuid extra, and initView relies on that to choose this mode.
     */
    public static void startActivityQuick(Context context, BaseApp data, String type) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        title.setText("问题反馈");
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        fuid = intent.getStringExtra("fuid");
        comment_type = intent.getStringExtra("comment_type");
        // This local variable shadows the title field, so the field keeps the fixed screen title
        // set above.
        String title = intent.getStringExtra("title");
        // A non-null fuid means text mode. Otherwise the app panel replaces the other panel, and
        // fuid is taken from the app.
        if (fuid != null) {
            report_title.setText(title);
        } else {
            other.setVisibility(View.GONE);
            app.setVisibility(View.VISIBLE);
            data = (BaseApp) intent.getSerializableExtra("data");
            fuid = data.getId();
            ImgLoadUtil.load(game_head, data.getIcon());
            game_name.setText(data.getName());
            game_desc.setText(data.getVersion());
        }

        rc_report.setLayoutManager(new LinearLayoutManager(this));
        reportAdapter = new ReportAdapter(this);
        rc_report.setAdapter(reportAdapter);

        // A row shows as selected when its id equals type_id. A tap stores that id and rebinds
        // every row, so only the tapped row stays selected.
        reportAdapter.addItemListener((holder, i, data) -> {
            TextView report_name = (TextView) holder.itemView.findViewById(R.id.report_name);
            report_name.setSelected(TextUtils.equals(type_id, data.getId()));
            report_name.setOnClickListener(view -> {
                type_id = data.getId();
                reportAdapter.notifyDataSetChanged();
            });
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getReportType();
    }

    private void getReportType() {
        HttpUtil.getInstance().getReportType(new ResultCallback<List<Report>>() {
            @Override
            public void onSuccess(ResultEntity<List<Report>> result) {
                List<Report> data = result.getData();
                reportAdapter.initData(data);
            }
        });
    }

    @Override
    protected int getRes() {
        return R.layout.activity_report;
    }

    @OnClick({R.id.commit_report})
    public void onClick(View view) {
        LogUtil.e("onClick: ");
        report();
    }

    private void report() {
        String content = et_input.getText().toString();
        // comment_type is null in app mode, because that launcher puts no such extra.
        HttpUtil.getInstance().report(UserMgr.getInstance().getUid(), type, type_id, fuid, content, comment_type, new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> result) {
                ToastUtil.show("举报成功");
                finish();
            }
        });
    }

}
