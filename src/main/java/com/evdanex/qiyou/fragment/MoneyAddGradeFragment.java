/*
 * Shows integral recharge packages, turns a chosen number of points into a price, and starts a
 * WeChat or Alipay payment for that price. On first data load, the server's recharge description
 * fills the ratio label and the package grid. The grid's adapter then calls buyGrade, which writes
 * the price into the money label. The action button reads the price back from that label and asks
 * the server for payment credentials. A successful Alipay result, and each resume, ask for the
 * user's points again and show them in the points label.
 */
package com.evdanex.qiyou.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.AddGradeAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.AliOrderInfo;
import com.evdanex.qiyou.entity.ChargeShortcut;
import com.evdanex.qiyou.entity.MoneyChargeDesc;
import com.evdanex.qiyou.entity.PayWxInfo;
import com.evdanex.qiyou.entity.UserIntegral;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.MoneyAddGradeRecordActivity;
import com.evdanex.qiyou.util.LogUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.WXQQ;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MoneyAddGradeFragment extends BaseFragment implements AddGradeAdapter.BuyChangeListener {

    @BindView(R.id.gv_grade)
    GridView gv;

    @BindView(R.id.tv_num)
    TextView numView;

    @BindView(R.id.tv_money)
    TextView mMoneyView;

    @BindView(R.id.tv_ratio)
    TextView mBuyRatioView;

    @BindView(R.id.we_pay)
    RadioButton mWXButton;

    private AddGradeAdapter mAddGradeAdapter;
    /**
     * Yuan per point, parsed from the server ratio in setData. It stays 1 until a ratio with
     * exactly two parts has been parsed.
     */
    private double mBuyRatio = 1;
    /**
     * Null until the first charge description fetch with state code 0, and setData returns early
     * while it is null.
     */
    private MoneyChargeDesc mChargeDesc;

    @Override
    protected int getRes() {
        return R.layout.fragment_money_add_grade;
    }

    @OnClick({R.id.tv_action, R.id.tv_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_action:
                // The price is read back from the money label, so whatever buyGrade last wrote is
                // what gets paid; for "25.00元" the split leaves "25.00".
                String moneyStr = mMoneyView.getText().toString();
                String[] split = moneyStr.split("元");
                String money = split[0];
                if (money.equals("0.00")) return;//不能为0.00
                if (mWXButton.isChecked()) {
                    openWXPay(money);
                } else {
                    openAliPay(money);
                }
                break;
            case R.id.tv_record:
                startActivity(new Intent(getActivity() ,MoneyAddGradeRecordActivity.class));
                break;
        }

    }

    private void openWXPay(String money) {
        // The WeChat path passes "1" as the third argument. The reply's fields are copied one to
        // one into the pay request, with the timestamp turned into a string.
        HttpUtil.getInstance().getPayCert(UserMgr.getInstance().getUid(), money, "1", new ResultCallback<PayWxInfo>() {
            @Override
            public void onSuccess(ResultEntity<PayWxInfo> entity) {
                PayWxInfo payWxInfo = entity.getData();
                PayReq request = new PayReq();
                request.appId = payWxInfo.getAppid();
                request.partnerId = payWxInfo.getPartnerid();
                request.prepayId = payWxInfo.getPrepayid();
                request.packageValue = payWxInfo.getPackageX();
                request.nonceStr = payWxInfo.getNoncestr();
                request.timeStamp = String.valueOf(payWxInfo.getTimestamp());
                request.sign = payWxInfo.getSign();
                WXQQ.getWXAPI().sendReq(request);
            }
        });
    }

    private void openAliPay(String money) {
        // This is the same credential call as the WeChat path, but with "0". The reply carries a
        // single order string, which is handed to the Alipay task.
        HttpUtil.getInstance().getPayCert(UserMgr.getInstance().getUid(), money, "0", new ResultCallback<AliOrderInfo>() {
            @Override
            public void onSuccess(ResultEntity<AliOrderInfo> entity) {
                Runnable payRunnable = () -> {
                    AliOrderInfo info = entity.getData();
                    String dd = info.getOrderString();
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(dd, true);
                    // The result map goes back through the main-looper handler because this code
                    // runs on the pay thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    LogUtil.e("run: " + result);
                    handler.sendMessage(msg);
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    private final int SDK_PAY_FLAG = 0;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                Map<String, String> resultMap = (Map<String, String>) msg.obj;
                String resultStatus = resultMap.get("resultStatus");
                // Only a resultStatus of "9000" refreshes the points. Any other value, including a
                // missing key, shows the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    setGrade();
                } else {
                    //支付失败
                    ToastUtil.show("支付失败");
                }
            }
        }
    };


    private void setGrade() {
        // Without a logged-in user nothing is fetched, and the points label keeps its current
        // text.
        if (UserMgr.getInstance().isLogin()) {
            String uid = UserMgr.getInstance().getUid();
            HttpUtil.getInstance().getUserIntegral(uid, new ResultCallback<UserIntegral>() {
                @Override
                public void onSuccess(ResultEntity<UserIntegral> entity) {
                    numView.setText(entity.getData().getIntegral());
                }
            });
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The fragment is the adapter's listener, so the grid's choices arrive in buyGrade.
        mAddGradeAdapter = new AddGradeAdapter(getActivity(), this);
        gv.setAdapter(mAddGradeAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        getIntegralGoods();
    }

    @Override
    public void onResume() {
        super.onResume();
        setGrade();
    }


    private void getIntegralGoods() {
        HttpUtil.getInstance().moneyChargeDesc(UserMgr.getInstance().getUid(), new ResultCallback<MoneyChargeDesc>() {
            @Override
            public void onSuccess(ResultEntity<MoneyChargeDesc> entity) {
                // A reply with a non-zero state code is ignored, so nothing is stored and nothing
                // is shown.
                if (entity.getState().getCode() == 0) {
                    mChargeDesc = entity.getData();
                    setData();
                }
            }
        });
    }

    private void setData() {
        if (mChargeDesc == null) return;
        String ratio = mChargeDesc.getRecharge_integral();
        if (!TextUtils.isEmpty(ratio)) {
            String[] split = ratio.split(":");
            // A ratio such as "1:10" becomes the label "1元人民币=10积分" and mBuyRatio 1*1.0/10 = 0.1.
            // The 1.0 keeps this from being integer division, which would give 0.
            if (split.length == 2) {
                String format = String.format("%s元人民币=%s积分", split[0], split[1]);
                mBuyRatioView.setText(format);
                mBuyRatio = Integer.parseInt(split[0]) * 1.0 / Integer.parseInt(split[1]);
            }
        }
        // The grid receives only each package's point amount, in server order. Prices stay in
        // mChargeDesc for buyGrade to look up.
        List<ChargeShortcut> lists = mChargeDesc.getLists();
        List<String> grades = new ArrayList<>();
        for (ChargeShortcut shortcut : lists) {
            grades.add(shortcut.getIntegral());
        }
        mAddGradeAdapter.addData(grades);
    }

    @Override
    public void buyGrade(String num) {
        // An empty amount resets the price to "0.00元", which the action button then refuses to
        // pay.
        if (TextUtils.isEmpty(num)) {
            mMoneyView.setText("0.00元");
            return;
        }
        // A package with exactly this point amount uses its own listed price instead of the ratio.
        for (ChargeShortcut shortcut : mChargeDesc.getLists()) {
            if (num.equals(shortcut.getIntegral())) {
                mMoneyView.setText(shortcut.getPrice() + "元");
                return;
            }
        }
        // Any other amount is priced by the ratio: with a ratio of 0.1, "250" gives 25.0, shown as
        // "25.00元".
        int assInt = Integer.parseInt(num);
        double money = assInt * mBuyRatio;
        mMoneyView.setText(String.format("%.2f元", money));
    }

    @Override
    public void onDestroy() {
        // Drops any queued pay result, so the handler does not touch the views after the fragment
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
