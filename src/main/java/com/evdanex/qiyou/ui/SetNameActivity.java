/*
 * One edit screen serves several single-field profile values, chosen by the int extra TAG from the
 * launching intent. initView sets the title, hint, input type and length limit for that value. The
 * save button hands the trimmed text back to the caller as the extra value, using TAG as the
 * result code. TAG values other than 1, 2, 5 and 6 leave the field unconfigured, and saving then
 * finishes without setting a result.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.util.dialog.ToastUtil;

public class SetNameActivity extends BaseCompatActivity {
    /**
     * Holds the TAG extra, or -1 when it is absent, and is read again in onClock to pick the
     * result code.
     */
    private int from;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    TextView button;
    @BindView(R.id.et_name)
    EditText et_name;
    /**
     * The launching intent; onClock adds value to it and returns it as the result data.
     */
    private Intent intent;

    @Override
    protected int getRes() {
        return R.layout.activity_setname;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        from = getIntent().getIntExtra("TAG", -1);
        switch (from) {
            case 1:
                title.setText("昵称");
                String name = intent.getStringExtra("name");
                // The current value is shown only as a hint, so the field starts empty and saving
                // needs newly typed text.
                et_name.setHint(name);
                //限制长度
                et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case 2:
                title.setText("签名");
                //限制长度
                et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
                String sign = intent.getStringExtra("sign");
                et_name.setHint(sign);
                break;
            case 5:
                title.setText("年龄");
                et_name.setHint("请输入年龄");
                // A number keyboard plus a two-character limit accepts ages from 0 to 99.
                et_name.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                break;
            case 6:
                title.setText("绑定邮箱");
                et_name.setHint("请输入新邮箱");
                et_name.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
                break;
        }
        button.setText("保存");
        button.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.commit)
    public void onClock() {
        String s = et_name.getText().toString();
        // Whitespace-only input counts as empty: for three spaces, trim gives an empty string, so
        // a toast is shown and the screen stays open.
        if (s == null || TextUtils.isEmpty(s.trim())) {
            ToastUtil.show("请输入内容哦");
            return;
        }
        // Stored trimmed, so typing " abc " returns "abc".
        intent.putExtra("value", s.trim());
        switch (from) {
            case 1:
                setResult(1, intent);
                break;
            case 2:
                setResult(2, intent);
                break;
            case 5:
                setResult(5,intent);
                break;
            case 6:
                setResult(6, intent);
                break;
        }
        finish();
    }
}
