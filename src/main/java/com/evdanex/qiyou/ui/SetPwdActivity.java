/*
 * Screen for setting or changing the account password. The caller passes is_pwd through
 * startActivityQuick, and for "0" initView hides the old-password input and the forgot link.
 * onClick checks the inputs and hands them to setPassword. setPassword sends them with the current
 * user id, and on success it returns result code 7 to the caller and closes. The forgot link
 * instead sets result code 9 and opens ForgetPwdActivity.
 */
package com.evdanex.qiyou.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

public class SetPwdActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    TextView button;
    @BindView(R.id.et_old_pwd)
    EditText et_old_pwd;
    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    @BindView(R.id.forget_pwd)
    TextView forget_pwd;
    /**
     * Trimmed input, copied from the text fields on each commit click and read later by
     * setPassword.
     */
    private String old_pwd, new_pwd;
    private Intent intent;
    private String is_pwd;

    public static void startActivityQuick(Activity activity, String is_pwd) {
        Intent intent = new Intent(activity, SetPwdActivity.class);
        intent.putExtra("is_pwd", is_pwd);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        title.setText("修改密码");
        // Kept so that both setResult calls hand back the same intent that started this screen.
        intent = getIntent();
        button.setText("保存");
        button.setVisibility(View.VISIBLE);
        is_pwd = intent.getStringExtra("is_pwd");
        if (TextUtils.equals(is_pwd, "0")) {
            et_old_pwd.setVisibility(View.GONE);
            forget_pwd.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.commit, R.id.forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                old_pwd = et_old_pwd.getText().toString().trim();
                new_pwd = et_new_pwd.getText().toString().trim();
                // Only "1" makes the old password required. "0" or any other value lets an empty
                // old password through.
                if (TextUtils.equals(is_pwd, "1")) {
                    if (old_pwd == null || TextUtils.isEmpty(old_pwd.trim())) {
                        ToastUtil.show("请输入旧密码");
                        return;
                    }
                }

                if (new_pwd == null || TextUtils.isEmpty(new_pwd.trim())) {
                    ToastUtil.show("请输入新密码");
                    return;
                }
                // Length is measured after trimming, so " abc12 " becomes "abc12" (5 characters)
                // and is rejected.
                if (new_pwd.length() < 6) {
                    ToastUtil.show("密码至少6位");
                    return;
                }
                setPassword();
                break;
            case R.id.forget_pwd:
                // Sets code 9 without finishing, so the caller receives it only after this screen
                // finishes later.
                setResult(9, intent);
                ForgetPwdActivity.startActivityQuick(this);
                break;
        }

    }

    private void setPassword() {
        // Both callbacks below dismiss this progress indicator.
        showProgress();
        HttpUtil.getInstance().setPassword(UserMgr.getInstance().getUid(), old_pwd, new_pwd, new ResultCallback<Object>() {
            @Override
            protected void onSuccess(ResultEntity<Object> response) {
                dismissProgress();
                ToastUtil.show(response.getMsg());
                setResult(7, intent);
                finish();
            }

            @Override
            protected void onFailure(String message, int code) {
                dismissProgress();
                // Hides progress first, then leaves the rest of the error handling to the base
                // callback; the screen stays open.
                super.onFailure(message, code);
            }
        });
    }

    @Override
    protected int getRes() {
        return R.layout.activity_set_pwd;
    }
}
