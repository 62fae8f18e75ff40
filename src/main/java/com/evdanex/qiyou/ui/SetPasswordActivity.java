/*
 * Collects a new password and returns it to the caller as the extra value with result code 7. When
 * the launching intent carries a pwd extra, the old-password field is shown and must match it
 * before anything is returned. Without pwd, that field is hidden and the check is skipped.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;

public class SetPasswordActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.old_pwd)
    EditText old_pwd;
    @BindView(R.id.new_pwd)
    EditText new_pwd;

    private Intent intent;

    @Override
    protected int getRes() {
        return R.layout.activity_setpassword;
    }

    @Override
    protected void initView() {
        title.setText("修改密码");
        intent = getIntent();
        String pwd = intent.getStringExtra("pwd");
        if (pwd == null) {
            old_pwd.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_commit)
    public void onClick() {
        String s = new_pwd.getText().toString();
        String pwd = intent.getStringExtra("pwd");
        // A wrong old password does nothing and gives no message; the screen stays open.
        if (pwd != null && !pwd.equals(old_pwd.getText().toString())) {
            return;
        }
        // An empty new password leaves the screen open with no result and no message.
        if (!TextUtils.isEmpty(s)) {
            intent.putExtra("value",s);
            setResult(7,intent);
            finish();
        }
    }
}
