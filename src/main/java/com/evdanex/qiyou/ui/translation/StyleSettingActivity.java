/*
 * Settings hub that shows a titled screen and opens one of four style sub-screens when its rows
 * are tapped. Row clicks arrive through the view binding, which passes the tapped row to onClick.
 */
package com.evdanex.qiyou.ui.translation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;

public class StyleSettingActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;

    /**
     * Launches with a bare intent, so initView needs no extras.
     */
    public static void startActivityQuick(Context context) {
        context.startActivity(new Intent(context, StyleSettingActivity.class));
    }

    @Override
    protected void initView() {
        title.setText("样式设置");
    }

    @Override
    protected int getRes() {
        return R.layout.activity_style_setting;
    }

    @OnClick({R.id.ll_font_setting, R.id.ll_window_setting, R.id.ll_content_setting, R.id.ll_other_setting})
    public void onClick(View view) {
        // Dispatch is on the tapped view's id; an id outside the four bound rows falls through
        // with no action.
        switch (view.getId()) {
            case R.id.ll_font_setting:
                FontSettingActivity.startActivityQuick(this);
                break;
            case R.id.ll_window_setting:
                WindowSettingActivity.startActivityQuick(this);
                break;
            case R.id.ll_content_setting:
                ContentSettingActivity.startActivityQuick(this);
                break;
            case R.id.ll_other_setting:
                OtherSettingActivity.startActivityQuick(this);
                break;
        }
    }
}
