/*
 * Edits one TranslationConfig loaded from AppConfig: the quick-translate switch and its time, plus
 * three linked mode switches for assist, window and text translation. initView fills every widget
 * from the config before attaching the listeners, so the initial setChecked and setProgress calls
 * write nothing back. Every listener changes the same captured config object and saves the whole
 * object through AppConfig.setTranslationConfig. Turning assist on turns window and text off, and
 * turning off the last active mode turns another one on, so one mode stays selected.
 */
package com.evdanex.qiyou.ui.translation;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.room.entity.TranslationConfig;
import com.evdanex.qiyou.util.AppConfig;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.widget.SwitchButton;

public class TranslationModeSettingActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rg_quickly)
    RadioGroup rg_quickly;
    @BindView(R.id.rb_open)
    RadioButton rb_open;
    @BindView(R.id.rb_close)
    RadioButton rb_close;
    @BindView(R.id.tv_quickly_time)
    TextView tv_quickly_time;
    @BindView(R.id.sb_quickly_time)
    SeekBar sb_quickly_time;
    @BindView(R.id.sb_assist)
    SwitchButton sb_assist;
    @BindView(R.id.sb_window_trans)
    SwitchButton sb_window_trans;
    @BindView(R.id.sb_text_trans)
    SwitchButton sb_text_trans;
    @BindView(R.id.tv_num)
    TextView tv_num;

    public static void startActivityQuick(Context context) {
        context.startActivity(new Intent(context, TranslationModeSettingActivity.class));
    }

    @Override
    protected void initView() {
        title.setText("翻译模式");

        TranslationConfig translationConfig = AppConfig.getTranslationConfig();
        int time = translationConfig.getQuickly_time();
        tv_quickly_time.setText(time + "");
        sb_quickly_time.setProgress(time);
        // Each progress change updates the label and the in-memory config, but the config is saved
        // only when the drag ends; dragging from 3 to 7 can show 4, 5, 6 and 7 yet writes once,
        // with 7.
        sb_quickly_time.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_quickly_time.setText(progress + "");
                translationConfig.setQuickly_time(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AppConfig.setTranslationConfig(translationConfig);
            }
        });

        boolean isOpen = translationConfig.isQuicklyTrans();
        if (isOpen) {
            rb_open.setChecked(true);
        } else {
            rb_close.setChecked(true);
        }
        rg_quickly.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than rb_open, including rb_close, stores quick translation as
            // off.
            translationConfig.setQuicklyTrans(checkedId == R.id.rb_open);
            AppConfig.setTranslationConfig(translationConfig);
        });


        boolean isAssist = translationConfig.isAssist();
        boolean isWindowTrans = translationConfig.isWindowTrans();
        boolean isTextTrans = translationConfig.isTextTrans();
        int num = translationConfig.getWindowNum();
        tv_num.setText("浮窗数:" + num);
        sb_window_trans.setChecked(isWindowTrans);
        sb_text_trans.setChecked(isTextTrans);

        // When assist is stored as on, the window and text switches are shown off even if the
        // config has them on; the config itself is not changed here.
        if (isAssist) {
            sb_assist.setChecked(true);
            sb_window_trans.setChecked(false);
            sb_text_trans.setChecked(false);
        }

        sb_text_trans.setOnCheckedChangeListener((buttonView, isChecked) -> {
            translationConfig.setTextTrans(isChecked);
            if (isChecked) {
                sb_assist.setChecked(false);
                translationConfig.setAssist(false);
            } else {
                // Turning text off while window and assist are both off turns the window switch
                // on, so a mode stays selected.
                if (!sb_window_trans.isChecked()) {
                    if (!sb_assist.isChecked()) {
                        sb_window_trans.setChecked(true);
                    }
                }
            }
            AppConfig.setTranslationConfig(translationConfig);
        });
        sb_window_trans.setOnCheckedChangeListener((buttonView, isChecked) -> {
            translationConfig.setWindowTrans(isChecked);
            if (isChecked) {
                if (sb_assist.isChecked()) {
                    sb_assist.setChecked(false);
                    translationConfig.setAssist(false);
                }
                // The window count is saved by success itself, since the dialog returns after the
                // save at the end of this listener has already run.
                DialogUtil.showWindowNum(getActivity(), new DialogUtil.CallBack<String>() {
                    @Override
                    public void success(String s) {
                        tv_num.setText("浮窗数:" + s);
                        // Integer.parseInt throws NumberFormatException if the dialog returns text
                        // that is not a number.
                        translationConfig.setWindowNum(Integer.parseInt(s));
                        AppConfig.setTranslationConfig(translationConfig);
                    }

                    @Override
                    public void failure(String e) {
                        // Only a failure reported as exactly cancel turns the switch back off; any
                        // other failure string leaves it on with the old count.
                        if (e.equals("cancel")) {
                            sb_window_trans.setChecked(false);
                        }
                    }
                });
            } else {
                // Mirrors the text rule: turning window off while text and assist are both off
                // turns the text switch on.
                if (!sb_text_trans.isChecked()) {
                    if (!sb_assist.isChecked()) {
                        sb_text_trans.setChecked(true);
                    }
                }
            }
            AppConfig.setTranslationConfig(translationConfig);
        });
        sb_assist.setOnCheckedChangeListener((buttonView, isChecked) -> {
            translationConfig.setAssist(isChecked);
            if (isChecked) {
                // Assist excludes the other two modes, so both switches and both config flags are
                // cleared together.
                sb_window_trans.setChecked(false);
                translationConfig.setWindowTrans(false);
                sb_text_trans.setChecked(false);
                translationConfig.setTextTrans(false);
            } else {
                // Turning assist off when neither of the other modes is on falls back to window
                // translation.
                if (!sb_window_trans.isChecked()) {
                    if (!sb_text_trans.isChecked()) {
                        sb_window_trans.setChecked(true);
                    }
                }
            }
            AppConfig.setTranslationConfig(translationConfig);
        });
    }

    @Override
    protected int getRes() {
        return R.layout.activity_translationmode_setting;
    }
}
