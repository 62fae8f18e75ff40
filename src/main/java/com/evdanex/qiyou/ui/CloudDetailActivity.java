/*
 * Shows one shared cloud-drive file, passed in as a TransfeList, and sells its extraction code for
 * points. initData fills the fields and starts two requests: one writes the remaining daily
 * downloads as "remaining/total" into the count view, the other loads the user's points and member
 * flag. A buy tap checks that count text, which members skip, then the points, and only then
 * requests the code. The code is copied to the clipboard, shown, and followed by a prompt to open
 * the link. Failed checks show dialogs leading to the member or shop screens.
 */
package com.evdanex.qiyou.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.TransfeDownloadConfigBean;
import com.evdanex.qiyou.entity.TransfeList;
import com.evdanex.qiyou.entity.UploadFile;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.entity.UserHome;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.DialogFileDownloadNoCount;

public class CloudDetailActivity extends BaseCompatActivity {
    private static final String TAG = CloudDetailActivity.class.getSimpleName();
    /**
     * Set only when the profile's is_member is "1"; it makes downloadCountOk skip the daily count.
     */
    private boolean mIsVIP = false;
    private TransfeList bean;
    /**
     * Created in the constructor, so it is tied to the thread that builds the activity; here it
     * only delays re-enabling tapped views.
     */
    private Handler mHandler;
    @BindView(R.id.iv_type)
    public ImageView mTypeView;
    @BindView(R.id.tv_name)
    public TextView mNameView;
    @BindView(R.id.tv_link)
    public TextView mLinkView;
    @BindView(R.id.tv_code)
    public TextView mCodeView;
    @BindView(R.id.tv_total)
    public TextView mGradeView;
    @BindView(R.id.tv_dl_count)
    public TextView mCountView;
    @BindView(R.id.tv_dl_count_hint)
    public TextView countView;
    /**
     * Points balance from the profile; it stays 0 until getUserHome answers, so an early buy of
     * any priced file shows the not-enough-points dialog.
     */
    private int mUserIntegeral = 0;

    public CloudDetailActivity() {
        mHandler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Drops pending re-enable runnables so none runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getRes() {
        return R.layout.activity_cloud_detail;
    }

    @Override
    protected void initView() {
        // The file record arrives as a Serializable under "data"; initData and the click handlers
        // all read bean, so this must run before them.
        bean = (TransfeList) getIntent().getSerializableExtra("data");

        findViewById(R.id.ll_report).setOnClickListener(v -> ReportActivity.startActivityQuick(CloudDetailActivity.this,
                bean.id, bean.name, "1", null));
    }

    private void downloadNoCount() {
        // The lambda opens the membership screen when the dialog's action is taken.
        DialogFileDownloadNoCount dlg = new DialogFileDownloadNoCount(this, () -> {
            startActivity(new Intent(getActivity(), MyVipActivity.class));
        }, null, "您的今日下载次数已用完，请开通会员。", "取消", "开通");
        dlg.show();
    }

    private void gradeNoEnough() {
        DialogFileDownloadNoCount dlg = new DialogFileDownloadNoCount(this, () -> {
            startActivity(new Intent(getActivity(), ShoppingActivity.class));
        }, null, "您的积分已不足，请充值积分或获取积分再下载。", "取消", "去获取");
        dlg.show();
    }

    private void successInfo() {
        DialogFileDownloadNoCount dlg = new DialogFileDownloadNoCount(this, () -> {
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setData(Uri.parse(bean.url));
            startActivity(it);
        }, null, "已将提取码复制到剪贴板，请打开浏览器填写链接并下载。", "取消", "浏览器");
        dlg.show();
    }

    private void downloadApp() {
        // Sends the file id with "1"; on success the returned take_number is copied to the
        // clipboard and replaces the placeholder in the code view before the browser prompt.
        HttpUtil.getInstance().downloadTransfeApp(bean.id, "1", new ResultCallback<UploadFile>() {
            @Override
            public void onSuccess(ResultEntity<UploadFile> entity) {
                dismissProgress();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(entity.getData().take_number);
                mCodeView.setText(entity.getData().take_number);
                successInfo();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // disk_type codes "1" to "4" pick the drive icon; an unknown code falls back to the first
        // icon.
        switch (bean.disk_type) {
            case "1":
                mTypeView.setImageResource(R.drawable.cloud_baidu);
                break;
            case "2":
                mTypeView.setImageResource(R.drawable.cloud_blue);
                break;
            case "3":
                mTypeView.setImageResource(R.drawable.cloud_ali);
                break;
            case "4":
                mTypeView.setImageResource(R.drawable.cloud_sky);
                break;
            default:
                mTypeView.setImageResource(R.drawable.cloud_baidu);
        }

        mNameView.setText(bean.name);
        mLinkView.setText(bean.url);
        mCodeView.setText("购买即可显示");

        mGradeView.setText(bean.integral + "积分");

        checkDownloadNum();
        getUserHome();
    }

    private void checkDownloadNum() {
        HttpUtil.getInstance().transfeFileDownloadCount(new ResultCallback<TransfeDownloadConfigBean>() {
            @Override
            protected void onSuccess(ResultEntity<TransfeDownloadConfigBean> entity) {
                // downloadCountOk parses this format back; for example sy 3 and day_count 5 give
                // "3/5".
                mCountView.setText(String.format("%s/%s", entity.getData().sy, entity.getData().day_count));
            }

            @Override
            protected void onFailure(String message, int error) {
                super.onFailure(message, error);
                dismissProgress();
            }
        });
    }

    private void getUserHome() {
        String uid = UserMgr.getInstance().getUid();
        // The uid is passed as both arguments to fetch the user's own profile.
        HttpUtil.getInstance().getUserHome(uid, uid, new ResultCallback<UserHome>() {
            @Override
            public void onSuccess(ResultEntity<UserHome> entity) {
                User user = entity.getData().getUser();
                if (user != null) {
                    mUserIntegeral = Integer.parseInt(user.getIntegral());
                }

                if (user != null && TextUtils.equals(user.getIs_member(), "1")) {
                    mIsVIP = true;
                    mCountView.setVisibility(View.INVISIBLE);
                    countView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Reads the allowance back from the count text rather than from a stored number. "3/5" splits
     * into "3" and "5" and passes since 3 > 0, while "0/5" fails. Empty text, or text that does
     * not split into exactly two parts, also fails. Members pass without reading it.
     */
    private boolean downloadCountOk() {
        if (mIsVIP) return true;

        String cnt = mCountView.getText().toString().trim();
        if (TextUtils.isEmpty(cnt)) return false;

        String[] str = cnt.split("/");
        if (str.length != 2) {
            return false;
        }
        return Integer.parseInt(str[0]) > 0;
    }

    @OnClick({R.id.tv_buy, R.id.tv_link})
    public void onClick(View view) {
        // Disables the tapped view for 1000 ms to throttle repeat taps; the handler turns it back
        // on.
        view.setClickable(false);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 1000);

        if (view.getId() == R.id.tv_buy) {
            // The count is checked before the points, so a user short on both sees only the count
            // dialog.
            if (!downloadCountOk()) {
                downloadNoCount();
                return;
            }
            // For example a balance of 50 against a price of "100" opens the points dialog and
            // sends no request.
            if (mUserIntegeral < Integer.parseInt(bean.integral)) {
                gradeNoEnough();
                return;
            }
            downloadApp();
        } else if (view.getId() == R.id.tv_link) {
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setData(Uri.parse(bean.url));
            startActivity(it);
        }
    }

    @OnLongClick(R.id.tv_link)
    public void onLongClick(View view) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(bean.url);
        ToastUtil.show("链接已经复制到剪贴板上~");
    }


    @Override
    protected int getStatusColorRes() {
        return R.color.file_back;
    }
}
