/*
 * Shows five switches that mirror boolean flags of the TranslationConfig loaded from AppConfig.
 * Toggling a switch only updates that object. The save button writes it back through AppConfig,
 * shows a toast and closes the screen.
 */
package com.evdanex.qiyou.ui.translation;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.room.entity.TranslationConfig;
import com.evdanex.qiyou.util.AppConfig;
import com.evdanex.qiyou.util.dialog.ToastUtil;

/**
 * Other switches of the translation window: show only the result, keep records, report
 * recognition errors, trim the text, choose text by touch. Stored on save.
 */
public class OtherSettingActivity extends BaseCompatActivity {

    private TranslationConfig translationConfig;

    public static void startActivityQuick(Activity activity) {
        activity.startActivity(new Intent(activity, OtherSettingActivity.class));
    }

    @Override
    protected int getRes() {
        return R.layout.activity_other_setting;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("样式设置-其他");
        translationConfig = AppConfig.getTranslationConfig();
        CompoundButton sw_only_result = findViewById(R.id.sw_only_result);
        CompoundButton sw_save_record = findViewById(R.id.sw_save_record);
        CompoundButton sw_scree_err = findViewById(R.id.sw_scree_err);
        CompoundButton sw_trim = findViewById(R.id.sw_trim);
        CompoundButton sw_touch_choice = findViewById(R.id.sw_touch_choice);
        // Switches receive their stored state before any listener is attached, so this setup does
        // not write to the config.
        sw_only_result.setChecked(translationConfig.isOnly_result());
        sw_save_record.setChecked(translationConfig.isSaveRecord());
        sw_scree_err.setChecked(translationConfig.isScree_err());
        sw_trim.setChecked(translationConfig.isTrim());
        sw_touch_choice.setChecked(translationConfig.isTouchChoice());
        // Each switch writes its own flag into translationConfig immediately, so each layout id
        // must stay paired with the matching setter.
        sw_only_result.setOnCheckedChangeListener((b, checked) -> translationConfig.setOnly_result(checked));
        sw_save_record.setOnCheckedChangeListener((b, checked) -> translationConfig.setSaveRecord(checked));
        sw_scree_err.setOnCheckedChangeListener((b, checked) -> translationConfig.setScree_err(checked));
        sw_trim.setOnCheckedChangeListener((b, checked) -> translationConfig.setTrim(checked));
        sw_touch_choice.setOnCheckedChangeListener((b, checked) -> translationConfig.setTouchChoice(checked));
        // Saving stores all five flags at once, along with the other settings held by the same
        // config object.
        findViewById(R.id.tv_save_config).setOnClickListener(v -> {
            AppConfig.setTranslationConfig(translationConfig);
            ToastUtil.show("保存成功");
            finish();
        });
    }
}
