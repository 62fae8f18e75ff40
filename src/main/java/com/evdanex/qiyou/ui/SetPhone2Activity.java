/*
 * Second step of changing the bound phone number: the user enters the new number and requests a
 * verification code for it. Both are submitted through HttpUtil.updatePhone with the uid from
 * UserMgr. On success it posts a Phone event carrying the new number on the default EventBus for
 * any subscribers, then closes. The code button uses the same Handler countdown as the first step,
 * except that the code goes to the typed number rather than the current one.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Events.Phone;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class SetPhone2Activity extends BaseCompatActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * Starts the screen with an intent that carries no extras; everything it uses is typed by the
     * user or taken from UserMgr.
     */
    public static void startActivityQuick(Context context) {
        context.startActivity(new Intent(context, SetPhone2Activity.class));
    }

    @Override
    protected int getRes() {
        return R.layout.activity_setphone2;
    }

    @Override
    protected void initView() {
        title.setText("手机绑定");
    }

    private void updatePhone() {
        // The typed number is read once here and captured by the callback, so the event carries
        // what was submitted even if the field changes while the request is in flight.
        String phone = et_phone.getText().toString();
        String s1 = et_code.getText().toString();
        HttpUtil.getInstance().updatePhone(UserMgr.getInstance().getUid(), s1, phone, new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultEntity<Object> result) {
                EventBus.getDefault().post(new Phone(phone));
                finish();
            }
        });
    }

    /**
     * Seconds left on the countdown, shared with task and counted from 60 down to 0 before the
     * reset.
     */
    private int CODE_TIME = 60;
    private final Handler handler = new Handler();

    /**
     * Reposts itself every second while CODE_TIME is 0 or more. At -1 it re-enables get_code,
     * restores its label and sets the count back to 60, so a new code can be requested.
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
        // The number is taken from et_phone at the moment of the request, so the code goes to
        // whatever has been typed by then.
        String s = et_phone.getText().toString();
        HttpUtil.getInstance().getCode(s, 2, new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> result) {
                ToastUtil.show("发送成功");
                // get_code is locked only once the request succeeds, and the countdown then starts
                // on a Handler bound to the thread that created the activity.
                getCode.setClickable(false);
                handler.post(task);
            }
        });

    }
    @OnClick({R.id.commit_phone, R.id.get_code})
    public void onClick(View view) {
        int id = view.getId();
        // commit_phone submits the change and get_code requests a code; any other id is ignored.
        if (id == R.id.commit_phone) {
            Log.e(TAG, "onClick: " );
            updatePhone();
        } else if (id == R.id.get_code) {
            getCode();
        }
    }
}
