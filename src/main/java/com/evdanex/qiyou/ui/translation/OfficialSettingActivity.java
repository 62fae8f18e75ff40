/*
 * Menu screen of the translation settings: it sets the title, and each of three rows opens the
 * translation, style or record settings screen, started from this activity.
 */
package com.evdanex.qiyou.ui.translation;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;

/**
 * Settings entry of the translation tab: translation, style and record settings.
 */
public class OfficialSettingActivity extends BaseCompatActivity {

    public static void startActivityQuick(Context context) {
        context.startActivity(new Intent(context, OfficialSettingActivity.class));
    }

    @Override
    protected int getRes() {
        return R.layout.activity_official_setting;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("翻译设置");
        // The rows only launch their screens; nothing is read or saved here.
        findViewById(R.id.ll_translation_setting).setOnClickListener(v -> TranslationSettingActivity.startActivityQuick(this));
        findViewById(R.id.ll_style_setting).setOnClickListener(v -> StyleSettingActivity.startActivityQuick(this));
        findViewById(R.id.ll_translation_record).setOnClickListener(v -> RecordSettingActivity.startActivityQuick(this));
    }
}
