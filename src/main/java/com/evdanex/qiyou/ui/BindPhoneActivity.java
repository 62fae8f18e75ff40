/*
 * Binds a phone number to an account that signed in with a WXUser, QQUser1 or QQUser. One of the
 * three startActivityQuick overloads puts the user object under its own extra key, and initView
 * reads all three keys back. The send-code button checks the number and requests a code; on
 * success a 60-step countdown on a main-thread handler keeps the button unclickable. The login
 * button checks the number again, takes channel and openId from the user object that is present,
 * and calls otherLogin. On success it posts a Finish event, stores the uid and closes the screen.
 * illegal() writes phone, so it must run before either request reads it.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Events.Finish;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.QQUser;
import com.evdanex.qiyou.entity.QQUser1;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.entity.WXUser;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 其他方式登录后绑定手机号的界面
 */
public class BindPhoneActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.send_code)
    TextView send_code;

    /**
     * Written by illegal() from et_input; sendCode and otherLogin read it only after illegal()
     * returned false.
     */
    private String phone;

    /**
     * Seconds left before resend is allowed: sendCodeSuccess sets it to 60, phoneRunnable counts
     * it down, and 0 re-enables the button.
     */
    private int phoneCodeTime;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.et_input)
    EditText et_input;

    /**
     * When started through startActivityQuick, only the field matching the extra that was passed
     * is non-null; the other two stay null.
     */
    private WXUser wxUser;
    private QQUser1 qqUser1;
    private QQUser qqUser;


    @Override
    protected int getRes() {
        return R.layout.activity_bindphone;
    }

    /**
     * Each overload uses a distinct extra key ("qqUser", "qqUser1", "wxUser"), and initView reads
     * the same strings back, so the keys must match in both places.
     */
    public static void startActivityQuick(Context context, QQUser data) {
        Intent intent = new Intent(context, BindPhoneActivity.class);

        intent.putExtra("qqUser", data);

        context.startActivity(intent);
    }

    public static void startActivityQuick(Context context, QQUser1 data) {
        Intent intent = new Intent(context, BindPhoneActivity.class);

        intent.putExtra("qqUser1", data);

        context.startActivity(intent);
    }

    public static void startActivityQuick(Context context, WXUser wxUser) {
        Intent intent = new Intent(context, BindPhoneActivity.class);

        intent.putExtra("wxUser", wxUser);

        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        title.setText("绑定手机");

        wxUser = (WXUser) getIntent().getSerializableExtra("wxUser");
        qqUser1 = (QQUser1) getIntent().getSerializableExtra("qqUser1");
        qqUser = (QQUser) getIntent().getSerializableExtra("qqUser");
    }

    /**
     * Bound to the main looper so the countdown runnable can update send_code on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each tick shows the count, decrements it and reposts itself one second later. Starting from
     * 60 it shows 60 down to 1, and at 0 it restores the label and clickability, about 60 seconds
     * in all.
     */
    private Runnable phoneRunnable = new Runnable() {
        @Override
        public void run() {
            if (phoneCodeTime == 0) {
                send_code.setClickable(true);
                send_code.setText("获取验证码");
                return;
            }

            send_code.setText(String.valueOf(phoneCodeTime));
            phoneCodeTime--;
            handler.postDelayed(this, 1000);
        }
    };

    @OnClick({R.id.btn_login, R.id.send_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                otherLogin();
                break;

            case R.id.send_code:
                sendCode();
                break;
        }
    }

    private void otherLogin() {
        if (illegal()) return;
        String code = et_code.getText().toString();

        // "0" when a WXUser is present and "1" otherwise, so qqUser1 and qqUser both send "1".
        String channel = wxUser == null ? "1" : "0";
        String openId = "";
        // openId comes from the first non-null of wxUser, qqUser1 (through its name-value pairs),
        // then qqUser.
        if (wxUser != null) {
            openId = wxUser.getOpenid();
        } else if (qqUser1 != null) {
            openId = qqUser1.getNameValuePairs().getOpenid();
        } else {
            openId = qqUser.getOpenid();
        }

        HttpUtil.getInstance().otherLogin(channel, openId, phone, code, null, null, new ResultCallback<User>() {
            @Override
            public void onSuccess(ResultEntity<User> result) {
                loginSuccess(result);
            }
        });
    }

    /**
     * Posts Finish carrying LoginActivity.class so a subscriber can close that screen, then keeps
     * the uid in UserMgr and persists it through PhoneUtil.putSpUid before finishing.
     */
    private void loginSuccess(ResultEntity<User> result) {
        ToastUtil.show("登录成功");
        EventBus.getDefault().post(new Finish(LoginActivity.class));
        UserMgr.getInstance().setUid(result.getData().getUid());
        PhoneUtil.putSpUid(getActivity(), result.getData().getUid());

        finish();
    }

    /**
     * Returns true for invalid input. It checks only that the text is exactly 11 characters, so a
     * 10-digit entry is rejected with a toast. It also stores the text in phone as a side effect.
     */
    private boolean illegal() {
        phone = et_input.getText().toString();
        if (phone.length() != 11) {
            ToastUtil.show("请输入正确的手机号");
            return true;
        }
        return false;
    }

    private void sendCode() {
        if (illegal()) return;

        HttpUtil.getInstance().getCode(phone, 1, new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> result) {
                sendCodeSuccess();
            }
        });
    }

    private void sendCodeSuccess() {
        // The button is made unclickable before the countdown starts. handler.post runs the first
        // tick at once, so "60" appears right away.
        phoneCodeTime = 60;
        send_code.setClickable(false);

        handler.post(phoneRunnable);
        ToastUtil.show("发送成功");
    }
}
