/*
 * First step of changing the bound phone number: it shows the current number from the curr_phone
 * extra and can request a verification code for that number. The text the user types is sent to
 * HttpUtil.checkPhone, and only when that check succeeds does the screen open SetPhone2Activity
 * and close itself. Requesting a code disables get_code and starts a one-second countdown driven
 * by a Handler reposting the same Runnable.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.os.Handler;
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

public class SetPhone1Activity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.curr_phone)
    TextView curr_phone;
    @BindView(R.id.et_input)
    EditText et_input;

    private Intent intent;

    private String currPhone;
    private String uid;

    @Override
    protected int getRes() {
        return R.layout.activity_setphone1;
    }

    @Override
    protected void initView() {
        title.setText("手机绑定");
        intent = getIntent();
        // currPhone is both shown and passed to getCode and checkPhone.
        currPhone = getIntent().getStringExtra("curr_phone");
        uid = getIntent().getStringExtra("uid");
        curr_phone.setText(currPhone);
    }

    @OnClick({R.id.btn_next, R.id.get_code})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_next) {
            checkPhone();
        } else if (id == R.id.get_code) {
            getCode();
        }
    }

    /**
     * Seconds left on the countdown; it is shared with task and reset to 60 when the countdown
     * ends.
     */
    private int CODE_TIME = 60;
    private final Handler handler = new Handler();

    /**
     * Each run shows CODE_TIME, decrements it and reposts itself one second later, showing 60 down
     * to 0 over 61 runs. On the next run, with CODE_TIME at -1, it restores the label, makes
     * get_code clickable again and resets the count, about 61 seconds after the first post.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (CODE_TIME >= 0) {
                getCode.setText(String.valueOf(CODE_TIME));
                CODE_TIME--;
                handler.postDelayed(task, 1000);
            } else {
                handler.removeCallbacks(task);
                getCode.setClickable(true);
                getCode.setText("获取验证码");
                CODE_TIME = 60;
            }
        }
    };


    @BindView(R.id.get_code)
    TextView getCode;

    private void getCode() {
        HttpUtil.getInstance().getCode(currPhone, 2, new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> result) {
                ToastUtil.show("发送成功");
                // get_code stays clickable until the request succeeds; only then is it locked for
                // the countdown.
                getCode.setClickable(false);
                handler.post(task);
            }
        });

    }

    public void checkPhone() {
        String s = et_input.getText().toString();
        // The uid sent comes from UserMgr, and the typed text and currPhone are passed with it.
        HttpUtil.getInstance().checkPhone(UserMgr.getInstance().getUid(), s, currPhone, new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultEntity<Object> result) {
                SetPhone2Activity.startActivityQuick(getActivity());
                finish();
            }
        });

    }
}
