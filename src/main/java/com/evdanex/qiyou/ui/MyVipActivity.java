/*
 * Shows the member expiry date and sells a month of membership through Alipay. A buy tap first
 * checks login, then asks the server for an order string via getPayCert. PayTask.payV2 runs on a
 * new thread, and its result map is posted to a main-looper Handler. That handler shows a toast
 * and calls initData again, so the status line is re-read from the server however the payment
 * ended.
 */
package com.evdanex.qiyou.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.AliOrderInfo;
import com.evdanex.qiyou.entity.UserVip;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.util.Map;

/**
 * Membership: shows until when the user is a member and buys a month through Alipay. Membership
 * changes only when the server says so after a paid order.
 */
public class MyVipActivity extends BaseCompatActivity {

    /**
     * Message code shared by the payment thread and the handler; handleMessage ignores any other
     * what value.
     */
    private static final int SDK_PAY_FLAG = 0;
    /**
     * The price is passed as a string to getPayCert. The "0" next to it in that call is sent
     * unchanged.
     */
    private static final String VIP_MONEY = "25";

    private TextView tv_vip_status;

    @Override
    protected int getRes() {
        return R.layout.activity_myvip;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("会员中心");
        tv_vip_status = findViewById(R.id.tv_vip_status);
        findViewById(R.id.tv_buy).setOnClickListener(v -> {
            if (!UserMgr.getInstance().isLogin()) {
                DialogUtil.showGotoLoginActivity(this);
                return;
            }
            openAliPay(VIP_MONEY);
        });
    }

    @Override
    protected void initData() {
        if (!UserMgr.getInstance().isLogin()) {
            tv_vip_status.setText("未登录");
            return;
        }
        HttpUtil.getInstance().getMemberData(UserMgr.getInstance().getUid(), new ResultCallback<UserVip>() {
            @Override
            public void onSuccess(ResultEntity<UserVip> entity) {
                // getData may be null, so end falls back to null, which TextUtils.isEmpty treats
                // like an empty date.
                String end = entity.getData() == null ? null : entity.getData().getMember_end();
                // Both the locally held isMember flag and a non-empty member_end from this reply
                // are required. If either is missing, the not-a-member text is shown.
                if (UserMgr.getInstance().isMember() && !TextUtils.isEmpty(end)) {
                    tv_vip_status.setText("会员到期时间：" + UnitUtil.timeStamp2Date(end));
                } else {
                    tv_vip_status.setText("您还不是会员");
                }
            }
        });
    }

    private void openAliPay(String money) {
        HttpUtil.getInstance().getPayCert(UserMgr.getInstance().getUid(), money, "0", new ResultCallback<AliOrderInfo>() {
            @Override
            public void onSuccess(ResultEntity<AliOrderInfo> entity) {
                // payV2 waits for the user to finish in Alipay, so it runs off the main thread.
                // The Handler carries the result back to the UI thread.
                new Thread(() -> {
                    PayTask alipay = new PayTask(MyVipActivity.this);
                    Map<String, String> result = alipay.payV2(entity.getData().getOrderString(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }).start();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                Map<String, String> result = (Map<String, String>) msg.obj;
                // Only a resultStatus of "9000" counts as success. Any other value, a missing key
                // included, shows the failure toast.
                if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                    ToastUtil.show("支付成功");
                } else {
                    ToastUtil.show("支付失败");
                }
                // Membership is re-read in both cases; the display changes only from what the
                // server reports.
                initData();
            }
        }
    };
}
