/*
 * Shows the user's translation counts and lets them redeem one of four preset amounts. initView
 * sets the title and calls finish when no uid extra was passed. initData then requests the counts
 * for the uid held by UserMgr and fills the two labels. Tapping a preset opens a dialog seeded
 * with its amount, and on success the string the dialog returns is sent to the redeem request,
 * followed by a toast.
 */
package com.evdanex.qiyou.ui.translation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.translation.entity.FyCount;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

public class TranslationCountActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_trans_count)
    TextView tv_trans_count;
    @BindView(R.id.tv_trans_count_user)
    TextView tv_trans_count_user;

    public static void startActivityQuick(Context context, String uid) {
        Intent intent = new Intent(context, TranslationCountActivity.class);
        // initView reads this extra only to decide whether to stay open.
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        title.setText("翻译次数");
        String uid = getIntent().getStringExtra("uid");
        if (uid == null) {
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        getFyCount();
    }

    @Override
    protected int getRes() {
        return R.layout.activity_translation_count;
    }

    private void getFyCount() {
        HttpUtil.getInstance().getFyCount(UserMgr.getInstance().getUid(), new ResultCallback<FyCount>() {
            @Override
            public void onSuccess(ResultEntity<FyCount> result) {
                // The integer values become text by appending an empty string; getSy fills the
                // first label and getShiyong the second.
                tv_trans_count.setText(result.getData().getSy() + "");
                tv_trans_count_user.setText(result.getData().getShiyong() + "");
            }
        });
    }

    private void duihuanFyCount(String count) {
        HttpUtil.getInstance().duihuanFyCount(UserMgr.getInstance().getUid(), count, new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultEntity<Object> result) {
                // Only a toast is shown; the two count labels are not refreshed here.
                ToastUtil.show("兑换成功");
            }
        });
    }

    @OnClick({R.id.rl_duihuan_300, R.id.rl_duihuan_500, R.id.rl_duihuan_600, R.id.rl_duihuan_800})
    public void onClick(View view) {
        // Each row maps to a fixed preset; for example, the 500 row calls showCountDialog(500).
        switch (view.getId()) {
            case R.id.rl_duihuan_300:
                showCountDialog(300);
                break;
            case R.id.rl_duihuan_500:
                showCountDialog(500);
                break;
            case R.id.rl_duihuan_600:
                showCountDialog(600);
                break;
            case R.id.rl_duihuan_800:
                showCountDialog(800);
                break;
        }
    }

    private void showCountDialog(int i) {
        DialogUtil.showDuihuan(this, i, new DialogUtil.CallBack<String>() {
            @Override
            public void success(String str) {
                // The amount sent is the dialog's string, not the preset i.
                duihuanFyCount(str);
            }

            @Override
            public void failure(String msg) {
            }
        });
    }
}
