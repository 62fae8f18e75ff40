/*
 * Publishes an uploaded app. It shows the app's name, icon, size and version, found among the
 * installed apps by package name, and lets the user set a points price through a dialog or the
 * minus and plus buttons. On commit it sends the APK URL, icon URL, price, code, size and name to
 * the server. A result code of 0 copies a formatted receive code to the clipboard and shows a
 * dialog that closes the screen. start() puts in the three extras that initView reads.
 */
package com.evdanex.qiyou.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseBarActivity;
import com.evdanex.qiyou.dialog.InputIntegerDialog;
import com.evdanex.qiyou.dialog.TipDialog;
import com.evdanex.qiyou.entity.AppInfo;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.util.UUID;

public class CommitActivity extends BaseBarActivity {
    /**
     * The price in points, starting at 1; the minus and plus buttons first re-read it from
     * mIntegralText.
     */
    private int mIntegral = 1;
    private TextView mIntegralText;
    private AppInfo mAppInfo;
    private String packageName;
    private String accessUrl;
    private String iconUrl;
    /**
     * The receive code; transportUpload replaces an empty or null value with a random one.
     */
    private String mCode;
    private TextView mCode_tv;

    /**
     * The path parameter holds a package name and is stored under the "packageName" extra.
     */
    public static void start(Context context, String path, String accessUrl, String iconUrl) {
        Intent intent = new Intent(context, CommitActivity.class);
        intent.putExtra("packageName", path);
        intent.putExtra("accessUrl", accessUrl);
        intent.putExtra("iconUrl", iconUrl);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("发布");
        setTitleDesc("发布并设置支付积分");
        packageName = getIntent().getStringExtra("packageName");
        accessUrl = getIntent().getStringExtra("accessUrl");
        // May be null when the icon upload failed in UploadDialog; it is sent on as it is.
        iconUrl = getIntent().getStringExtra("iconUrl");

        mIntegralText = findViewById(R.id.integral);
        mCode_tv = findViewById(R.id.code_tv);
        // The lines below read the name, icon, size and version from this lookup.
        mAppInfo = PhoneUtil.getUserAppByPackage(this, packageName);
        ((TextView) findViewById(R.id.game_name)).setText(mAppInfo.getAppName());
        ImageView view = findViewById(R.id.game_head);
        view.setImageDrawable(mAppInfo.getAppIcon());
        ((TextView) findViewById(R.id.game_size)).setText(UnitUtil.zao(mAppInfo.getSize()));
        ((TextView) findViewById(R.id.game_desc)).setText("版本：" + mAppInfo.getVersionName());
    }

    private void transportUpload(String accessUrl, String integral, String code, String size, String name) {
        showProgress();
        if (TextUtils.isEmpty(code)) {
            Log.e(TAG, "transportUpload: " + code);
            // A UUID without dashes, a 32-character hex string, used as the code when none was
            // given.
            code = UUID.randomUUID().toString().replace("-", "");
        }
        // Copied into a new variable because code is reassigned above, and the anonymous callback
        // needs an effectively final value.
        String finalCode = code;
        HttpUtil.getInstance().transportUpload(UserMgr.getInstance().getUid(), accessUrl, integral, code, size, name, iconUrl, new ResultCallback<Object>() {
            @Override
            protected void onSuccess(ResultEntity<Object> entity) {
                dismissProgress();
                ToastUtil.show(entity.getMsg());
                // Only code 0 counts as published; any other code just shows the server's message.
                if (entity.getCode() == 0) {
                    // The clipboard gets the code as formatted by FileMainActivity.getFormatCode,
                    // not the raw code sent to the server.
                    String formatCode = FileMainActivity.getFormatCode(finalCode);
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(formatCode);
                    new TipDialog(CommitActivity.this, "提示", "发布成功，已自动复制接受码，链接在24小时内有效", "确定", new DialogUtil.CallBack<NULL>() {
                        @Override
                        public void success(NULL o) {
                            finish();
                        }

                        @Override
                        public void failure(String msg) {

                        }
                    }).show();
                }
            }

            @Override
            protected void onFailure(String msg, int errCode) {
                // Runs the base failure handling, then hides the progress that transportUpload
                // showed.
                super.onFailure(msg, errCode);
                dismissProgress();
            }
        });
    }

    /**
     * R.id.code_mode_tv has no case in the switch below, so its click changes nothing.
     */
    @OnClick({R.id.commit_app, R.id.sub, R.id.add, R.id.code_mode_tv, R.id.integral})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.integral:
                new InputIntegerDialog(this, new DialogUtil.CallBack<Integer>() {
                    @Override
                    public void success(Integer integer) {
                        // The entered value replaces the price outright; the minus and plus
                        // buttons then work from it.
                        mIntegral = integer;
                        mIntegralText.setText("" + mIntegral);
                    }

                    @Override
                    public void failure(String msg) {

                    }
                }).show();
                break;
            case R.id.sub:
                mIntegral = Integer.parseInt(mIntegralText.getText().toString());
                // Keeps the price at 1 or above; for example, 3 becomes 2, and a press at 1 does
                // nothing.
                if (mIntegral > 1) mIntegralText.setText("" + (--mIntegral));
                break;
            case R.id.add:
                mIntegral = Integer.parseInt(mIntegralText.getText().toString());
                // The price has no upper limit.
                mIntegralText.setText("" + (++mIntegral));
                break;
            case R.id.commit_app:
                //上传后台 -- result页面
                transportUpload(accessUrl, String.valueOf(mIntegral), mCode, mAppInfo.getSize(), mAppInfo.getAppName());
                break;
        }
    }

    @Override
    protected int getRes() {
        return R.layout.activity_commit;
    }
}
