/*
 * Edits three values of the stored TranslationConfig: wind_time, the window background alpha and
 * the button image alpha. initView loads the config from AppConfig, shows each value in a seek
 * bar, a number label and a live preview, then attaches listeners. Seek bars update the previews
 * while dragging but write to the in-memory config only when the drag ends, and the switch stores
 * 0 as wind_time when turned off. Nothing is persisted until the save button stores the config and
 * passes button alpha and wind_time to TranslationFragment.translationWindow.
 */
package com.evdanex.qiyou.ui.translation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.room.entity.TranslationConfig;
import com.evdanex.qiyou.ui.main.fragments.TranslationFragment;
import com.evdanex.qiyou.util.AppConfig;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.SwitchButton;

public class WindowSettingActivity extends BaseCompatActivity {
    public static void startActivityQuick(Context context) {
        context.startActivity(new Intent(context, WindowSettingActivity.class));
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.sb_wind_time)
    SeekBar sb_wind_time;
    @BindView(R.id.tv_wind_time_top)
    TextView tv_wind_time_top;
    @BindView(R.id.tv_save_config)
    TextView tv_save_config;
    @BindView(R.id.tv_wind_time)
    TextView tv_wind_time;
    @BindView(R.id.tv_wind_aph)
    TextView tv_wind_aph;
    @BindView(R.id.sb_window_aph)
    SeekBar sb_window_aph;
    @BindView(R.id.ll_window)
    View ll_window;
    @BindView(R.id.img_alpha_button)
    ImageView img_alpha_button;
    @BindView(R.id.tv_button_aph)
    TextView tv_button_aph;
    @BindView(R.id.sb_button_aph)
    SeekBar sb_button_aph;
    private int wind_time;
    /**
     * Shared by every listener below; edits build up here and reach storage only on save.
     */
    private TranslationConfig translationConfig;

    @Override
    protected void initView() {
        title.setText("样式设置-悬浮窗");
        translationConfig = AppConfig.getTranslationConfig();
        // A wind_time of 0 means the feature is off, so 0 leaves the switch unchecked and hides
        // the top label.
        int wind_time = translationConfig.getWind_time();
        switch_button.setChecked(wind_time != 0);

        tv_wind_time_top.setVisibility(wind_time == 0 ? View.GONE : View.VISIBLE);
        tv_wind_time_top.setText(wind_time + "");
        tv_wind_time.setText(wind_time + "");
        sb_wind_time.setProgress(wind_time);

        // Stored as a float but truncated for the int alpha APIs, e.g. 127.9 becomes 127;
        // Drawable.setAlpha expects 0 to 255.
        float wind_aph = translationConfig.getWind_aph();
        Drawable background = ll_window.getBackground();
        background.setAlpha((int) wind_aph);
        sb_window_aph.setProgress((int) wind_aph);
        tv_wind_aph.setText((int) wind_aph + "");

        float button_aph = translationConfig.getButton_aph();
        img_alpha_button.setImageAlpha((int) button_aph);
        tv_button_aph.setText((int) button_aph + "");
        sb_button_aph.setProgress((int) button_aph);

        sb_wind_time.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_wind_time_top.setText(progress + "s");
                tv_wind_time.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Writing only on release avoids updating the config for every intermediate
                // position during a drag.
                translationConfig.setWind_time(seekBar.getProgress());
            }
        });

        // Turning the switch off stores 0 but leaves the seek bar where it was, so turning it back
        // on restores that value: progress 5, off stores 0, on stores 5 again.
        switch_button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tv_wind_time_top.setText(sb_wind_time.getProgress() + "s");
            if (isChecked) {
                translationConfig.setWind_time(sb_wind_time.getProgress());
                tv_wind_time_top.setVisibility(View.VISIBLE);
            } else {
                translationConfig.setWind_time(0);
                tv_wind_time_top.setVisibility(View.GONE);
            }
        });
        sb_window_aph.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_wind_aph.setText(progress + "");
                // Changes the background drawable's alpha in place as a live preview.
                ll_window.getBackground().setAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                translationConfig.setWind_aph(seekBar.getProgress());
            }
        });
        sb_button_aph.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_button_aph.setText(progress + "");
                img_alpha_button.setImageAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                translationConfig.setButton_aph(seekBar.getProgress());
            }
        });

        tv_save_config.setOnClickListener(view -> {
            // Only button alpha and wind_time go to the running window here; the window alpha
            // reaches other code only through the stored config.
            AppConfig.setTranslationConfig(translationConfig);
            TranslationFragment.translationWindow.setAph(translationConfig.getButton_aph());
            TranslationFragment.translationWindow.setWind_time(translationConfig.getWind_time());
            Log.e(TAG, "initView: "+translationConfig.getWind_time() );
            ToastUtil.show("保存成功");
        });
    }

    @Override
    protected int getRes() {
        return R.layout.activity_windowsetting;
    }


}
