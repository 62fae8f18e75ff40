/*
 * Edits the font size and three colours of the TranslationConfig loaded from AppConfig. The seek
 * bar sets the size, and tapping a colour swatch advances that colour to the next entry of COLORS
 * and repaints the swatch. All changes go into the loaded object, which the save button writes
 * back through AppConfig before closing the screen.
 */
package com.evdanex.qiyou.ui.translation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.room.entity.TranslationConfig;
import com.evdanex.qiyou.util.AppConfig;
import com.evdanex.qiyou.util.dialog.ToastUtil;

/**
 * Font size and the three colours (background, recognised text, translation) of the window text;
 * a colour row steps through a few preset colours. Stored on save.
 */
public class FontSettingActivity extends BaseCompatActivity {

    /**
     * Cycle order of the swatches; nextColor wraps from the last entry back to WHITE.
     */
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.YELLOW, Color.RED, Color.GREEN, Color.BLUE, 0x80000000};

    /**
     * The one config object that every listener edits; only the save button persists it.
     */
    private TranslationConfig translationConfig;
    private TextView tv_font_size;
    private TextView tv_color_bg;
    private TextView tv_color_discern;
    private TextView tv_color_translate;

    public static void startActivityQuick(Activity activity) {
        activity.startActivity(new Intent(activity, FontSettingActivity.class));
    }

    @Override
    protected int getRes() {
        return R.layout.activity_font_setting;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("样式设置-字体");
        translationConfig = AppConfig.getTranslationConfig();
        tv_font_size = findViewById(R.id.tv_font_size);
        tv_color_bg = findViewById(R.id.tv_color_bg);
        tv_color_discern = findViewById(R.id.tv_color_discern);
        tv_color_translate = findViewById(R.id.tv_color_translate);
        SeekBar sb_font_size = findViewById(R.id.sb_font_size);
        // Progress is set before the listener is attached, so this initial value does not call
        // setFont_size. The stored size is cast to int, so a fractional size such as 14.6 shows as
        // 14.
        sb_font_size.setProgress((int) translationConfig.getFont_size());
        tv_font_size.setText((int) translationConfig.getFont_size() + "");
        sb_font_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change is written straight into the config, whether or not it
                // came from the user.
                translationConfig.setFont_size(progress);
                tv_font_size.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        tv_color_bg.setBackgroundColor(translationConfig.getFont_color_bg());
        tv_color_discern.setBackgroundColor(translationConfig.getFont_color_discern());
        tv_color_translate.setBackgroundColor(translationConfig.getFont_color_translate());
        // Each tap replaces the colour with nextColor of the current one, then repaints the swatch
        // from the config so the view and the value stay in step.
        tv_color_bg.setOnClickListener(v -> {
            translationConfig.setFont_color_bg(nextColor(translationConfig.getFont_color_bg()));
            tv_color_bg.setBackgroundColor(translationConfig.getFont_color_bg());
        });
        tv_color_discern.setOnClickListener(v -> {
            translationConfig.setFont_color_discern(nextColor(translationConfig.getFont_color_discern()));
            tv_color_discern.setBackgroundColor(translationConfig.getFont_color_discern());
        });
        tv_color_translate.setOnClickListener(v -> {
            translationConfig.setFont_color_translate(nextColor(translationConfig.getFont_color_translate()));
            tv_color_translate.setBackgroundColor(translationConfig.getFont_color_translate());
        });
        // Persists size and colours together with the config's other settings, then leaves the
        // screen.
        findViewById(R.id.tv_save_config).setOnClickListener(v -> {
            AppConfig.setTranslationConfig(translationConfig);
            ToastUtil.show("保存成功");
            finish();
        });
    }

    /**
     * Returns the entry after color in COLORS, wrapping at the end. For example, YELLOW at index 2
     * gives RED, and the last entry at index 6 gives COLORS[(6+1)%7] = COLORS[0], which is WHITE.
     * A colour that is not in COLORS also restarts at WHITE.
     */
    private int nextColor(int color) {
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == color) {
                return COLORS[(i + 1) % COLORS.length];
            }
        }
        return COLORS[0];
    }
}
