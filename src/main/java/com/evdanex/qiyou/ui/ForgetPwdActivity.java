/*
 * Resets a password by phone. send_code requests a verification code for the typed phone and, once
 * that succeeds, starts a 60 second countdown that keeps the button disabled. btn_login checks the
 * phone, code and new password before calling forgetPassword. Success shows the server's message
 * and closes the screen; failure leaves it open for a retry.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

public class ForgetPwdActivity extends BaseCompatActivity {

    public static void startActivityQuick(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.send_code)
    TextView send_code;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_input_pwd)
    EditText et_input_pwd;

    /**
     * 验证码倒计时
     */
    private final CountDownTimer timer = new CountDownTimer(60 * 1000, 800) {
        @Override
        public void onTick(long millisUntilFinished) {
            send_code.setClickable(false);//防止重复点击
            // Remaining milliseconds become whole seconds rounded down, so 59,200 ms shows 59.
            // Ticks come every 800 ms, so a second can be written twice with the same text.
            int second = (int) (millisUntilFinished / 1000);
            send_code.setText(String.valueOf(second));
        }

        @Override
        public void onFinish() {
            // Sending is allowed again only after the full 60 seconds.
            send_code.setClickable(true);
            send_code.setText("获取验证码");
        }
    };

    @Override
    protected void initView() {
        this.title.setText("忘记密码");

    }

    @OnClick({R.id.send_code, R.id.btn_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_code:
                String phone = et_input.getText().toString().trim();
                // Only emptiness is checked here; no format check is made.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入正确手机号");
                    return;
                }

                // The button stays usable until the request succeeds, so a failed send can be
                // retried.
                getCode(phone);
                break;
            case R.id.btn_login:
                commit();
                break;
        }
    }

    private void commit() {
        String phone = et_input.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String pwd = et_input_pwd.getText().toString().trim();

        // Checks run in order and return at the first failure, so only one toast appears.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号不能为空");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("验证码不能为空");
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show("密码不能为空");
            return;
        }
        // Length is counted after trim, so both "12345" and " 12345 " are rejected.
        if (pwd.length() < 6) {
            ToastUtil.show("密码不能少于6位");
            return;
        }
        showProgress();
        HttpUtil.getInstance().forgetPassword(UserMgr.getInstance().getUid(), phone, code, pwd, new ResultCallback<Object>() {
            @Override
            protected void onSuccess(ResultEntity<Object> resultEntity) {
                dismissProgress();
                // Shows the server's message rather than a fixed text.
                ToastUtil.show(resultEntity.getMsg());
                finish();
            }

            @Override
            protected void onFailure(String msg, int code) {
                // The screen stays open with the typed values kept.
                super.onFailure(msg, code);
                dismissProgress();
            }
        });
    }

    private void getCode(String phone) {
        // Only success is handled here; with no onFailure override, the countdown does not start
        // when the request fails.
        HttpUtil.getInstance().getCode(phone, 0, new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> resultEntity) {
                sendCodeSuccess();
            }
        });
    }

    private void sendCodeSuccess() {
        timer.start();
        // Disabled at once instead of waiting for the timer's first tick.
        send_code.setClickable(false);
        ToastUtil.show("发送成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so no later tick or finish touches the views after the screen is destroyed.
        timer.cancel();
    }

    @Override
    protected int getRes() {
        return R.layout.activity_forget_pwd;
    }
}
