/*
 * Lets the user pick a sex with a radio group and returns the choice to the caller under result
 * code 4. The choice is sent as the string extra "value", which is 1 for man and 2 for woman. The
 * current value arrives as the "currsex" extra and selects a button in advance.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;

public class SetSexActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    TextView button;
    @BindView(R.id.rg_setsex)
    RadioGroup rg_setsex;

    private Intent intent;
    private int sex;

    @Override
    protected int getRes() {
        return R.layout.activity_setsex;
    }

    @Override
    protected void initView() {
        title.setText("设置性别");
        button.setText("提交");
        button.setVisibility(View.VISIBLE);
        // The listener is registered before the check() call below, so that initial selection also
        // sets sex. For example, currsex "1" checks man, and sex becomes 1.
        rg_setsex.setOnCheckedChangeListener((group, checkedId) -> {
            Log.e(TAG, "onCheckedChanged: ");
            switch (checkedId) {
                case R.id.man:
                    sex = 1;
                    break;
                case R.id.woman:
                    sex = 2;
                    break;
            }
        });
        intent = getIntent();
        String currsex = intent.getStringExtra("currsex");
        if ("1".equals(currsex)) {
            rg_setsex.check(R.id.man);
        } else {
            rg_setsex.check(R.id.woman);
        }

    }

    @OnClick(R.id.commit)
    public void onClick() {
        intent.putExtra("value", String.valueOf(sex));
        setResult(4, intent);
        finish();
    }
}
