/*
 * Translation-settings menu with a title and two rows: one opens the filter screen and the other
 * the translation-mode screen. Taps reach onClick through the view binding, which passes the
 * tapped row so the switch can branch on its id.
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

public class TranslationSettingActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;

    public static void startActivityQuick(Context context) {
        context.startActivity(new Intent(context, TranslationSettingActivity.class));
    }

    @Override
    protected void initView() {
        title.setText("翻译设置");
    }

    @Override
    protected int getRes() {
        return R.layout.activity_translation_setting;
    }

    @OnClick({R.id.ll_filter_setting, R.id.ll_mode_setting})
    public void onClick(View view) {
        // Ids other than the two rows are ignored.
        switch (view.getId()) {
            case R.id.ll_filter_setting:
                FilterActivity.startActivityQuick(this);
                break;
            case R.id.ll_mode_setting:
                TranslationModeSettingActivity.startActivityQuick(this);
                break;
        }
    }
}
