/*
 * Lets the user edit and preview the content style of the translation display: text orientation,
 * window width and height, line height and character spacing. initView loads a TranslationConfig
 * from AppConfig, applies its values to two SpaceTextView samples inside two scroll containers,
 * and attaches listeners. Seek bars change the previews on every move but write to the config only
 * when a drag ends, while the orientation radio group writes to it at once. Nothing is persisted
 * until the save button hands the config back to AppConfig.
 */
package com.evdanex.qiyou.ui.translation;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.room.entity.TranslationConfig;
import com.evdanex.qiyou.util.AppConfig;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.AppComNesdScroll;
import com.evdanex.qiyou.widget.SpaceTextView;

public class ContentSettingActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rb_vertical)
    RadioButton rb_vertical;
    @BindView(R.id.rb_horizontal)
    RadioButton rb_horizontal;
    @BindView(R.id.rg_orientation)
    RadioGroup rg_orientation;
    @BindView(R.id.ll_window)
    LinearLayout ll_window;
    @BindView(R.id.tv_wind_width)
    TextView tv_wind_width;
    @BindView(R.id.sb_wind_width)
    SeekBar sb_wind_width;
    @BindView(R.id.tv_wind_height)
    TextView tv_wind_height;
    @BindView(R.id.sb_wind_height)
    SeekBar sb_wind_height;
    @BindView(R.id.tv_save_config)
    TextView tv_save_config;
    @BindView(R.id.sc_width)
    AppComNesdScroll sc_trans;
    @BindView(R.id.sc_height)
    AppComNesdScroll sc_trans1;
    @BindView(R.id.tv_trans)
    SpaceTextView tv_trans;
    @BindView(R.id.tv_trans_1)
    SpaceTextView tv_trans_1;
    @BindView(R.id.tv_line_Space)
    TextView tv_line_Space;
    @BindView(R.id.sb_line_space)
    SeekBar sb_line_space;
    @BindView(R.id.tv_line_line)
    TextView tv_line_line;
    @BindView(R.id.sb_line_line)
    SeekBar sb_line_line;

    /**
     * Starts the screen with a plain explicit intent and no extras, so every initial value comes
     * from AppConfig.
     */
    public static void startActivityQuick(Context context) {
        Intent starter = new Intent(context, ContentSettingActivity.class);
        context.startActivity(starter);
    }

    /**
     * Working copy shared by all listeners below; they change it in memory, and only the save
     * click stores it.
     */
    private TranslationConfig translationConfig;

    @Override
    protected void initView() {
        title.setText("样式设置-内容");
        // Width percentages are taken of the screen width minus 40 px, while height percentages
        // use the full screen height.
        int width = getResources().getDisplayMetrics().widthPixels - 40;
        int height = getResources().getDisplayMetrics().heightPixels;
        translationConfig = AppConfig.getTranslationConfig();
        // setMaxEms(1) keeps the sample at most one em wide, so its text wraps to about one
        // character per line; 999 leaves the width effectively unbounded for horizontal text.
        if (translationConfig.isVertical()) {
            rb_vertical.setChecked(true);
            tv_trans.setMaxEms(1);
        } else {
            tv_trans.setMaxEms(999);
            rb_horizontal.setChecked(true);
        }

        // Unlike the seek bars, a change here reaches the config immediately, on every check
        // change.
        rg_orientation.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_vertical) {
                tv_trans.setMaxEms(1);
            } else {
                tv_trans.setMaxEms(999);
            }

            translationConfig.setVertical(checkedId == R.id.rb_vertical);
        });

        int wind_width = translationConfig.getWind_width();
        int wind_height = translationConfig.getWind_height();
        ViewGroup.LayoutParams layoutParams = sc_trans.getLayoutParams();
        // Stored sizes are percentages, e.g. a screen height of 2000 px and wind_height 25 gives a
        // 500 px tall container.
        layoutParams.height = height * wind_height / 100;
        layoutParams.width = width * wind_width / 100;
        sc_trans.setLayoutParams(layoutParams);
        // The second container always mirrors the first one's size, here and in both size
        // listeners.
        ViewGroup.LayoutParams layoutParams1 = sc_trans1.getLayoutParams();
        layoutParams1.height = layoutParams.height;
        layoutParams1.width = layoutParams.width;
        sc_trans1.setLayoutParams(layoutParams1);

        tv_wind_width.setText(wind_width + "");
        // The height label and seek bar run at four times the stored value, e.g. a stored 25 shows
        // as 100, which gives finer steps.
        tv_wind_height.setText(wind_height * 4 + "");

        sb_wind_width.setProgress(wind_width);
        sb_wind_height.setProgress(wind_height * 4);
        int line_height = translationConfig.getLine_height();
        tv_line_line.setText(line_height + "");
        sb_line_line.setProgress(line_height);
        // With a multiplier of 0 the line height becomes the added value itself, so a line_height
        // of 40 means 40 px lines.
        tv_trans.setLineSpacing(line_height, 0);
        tv_trans_1.setLineSpacing(line_height, 0);
        // The label and both samples follow the drag live; the config takes the value only in
        // onStopTrackingTouch.
        sb_line_line.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_line_line.setText(progress + "");
                tv_trans.setLineSpacing(progress, 0);
                tv_trans_1.setLineSpacing(progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                translationConfig.setLine_height(seekBar.getProgress());
            }
        });
        // line_width feeds SpaceTextView.setSpacing for both samples, and the sample strings are
        // set again after each spacing change in the listener below.
        int line_width = translationConfig.getLine_width();
        tv_line_Space.setText(line_width + "");
        sb_line_space.setProgress(line_width);
        tv_trans.setText(getResources().getString(R.string.trans_eg));
        tv_trans.setSpacing(line_width);
        tv_trans_1.setText(getResources().getString(R.string.trans1_eg));
        tv_trans_1.setSpacing(line_width);
        sb_line_space.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_trans.setSpacing(progress);
                tv_trans.setText(getResources().getString(R.string.trans_eg));
                tv_trans_1.setSpacing(progress);
                tv_trans_1.setText(getResources().getString(R.string.trans1_eg));
                tv_line_Space.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                translationConfig.setLine_width(seekBar.getProgress());
            }
        });


        sb_wind_width.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The same LayoutParams objects captured from initView are changed and set again,
                // e.g. a base width of 1040 px and progress 50 gives 520 px for both containers.
                layoutParams.width = width * progress / 100;
                sc_trans.setLayoutParams(layoutParams);
                layoutParams1.width = width * progress / 100;
                sc_trans1.setLayoutParams(layoutParams1);
                tv_wind_width.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                translationConfig.setWind_width(seekBar.getProgress());
            }
        });

        sb_wind_height.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dividing by 4 undoes the seek bar scale, e.g. progress 100 on a 2000 px screen
                // gives 500 px, the same as a stored 25.
                layoutParams.height = height * progress / 100 / 4;
                sc_trans.setLayoutParams(layoutParams);
                layoutParams1.height = height * progress / 100 / 4;
                sc_trans1.setLayoutParams(layoutParams1);
                tv_wind_height.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Integer division drops the remainder, e.g. progress 51 is stored as 12 and shows
                // as 48 when the screen is opened again.
                translationConfig.setWind_height(seekBar.getProgress() / 4);
            }
        });


        // Persists whatever the working copy holds at the time of the click, including orientation
        // changes and the last finished drags.
        tv_save_config.setOnClickListener(v -> {
            ToastUtil.show("保存成功");
            AppConfig.setTranslationConfig(translationConfig);
        });
    }

    @Override
    protected int getRes() {
        return R.layout.activity_contentsetting;
    }
}
