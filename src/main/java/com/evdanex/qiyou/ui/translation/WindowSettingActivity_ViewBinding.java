/*
 * Looks up the twelve views WindowSettingActivity uses by id under a root view and assigns them to
 * its package-visible fields; unbind sets all of them back to null. Each lookup is "required", so
 * a missing id or a view of the wrong type fails while binding instead of leaving a null field for
 * later code to hit. The field descriptions passed along serve only to name the field in that
 * failure.
 */
package com.evdanex.qiyou.ui.translation;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.SwitchButton;

public class WindowSettingActivity_ViewBinding implements Unbinder {
  private WindowSettingActivity target;

  public WindowSettingActivity_ViewBinding(WindowSettingActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WindowSettingActivity_ViewBinding(WindowSettingActivity target, View source) {
    this.target = target;
    
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    target.tv_wind_time = Utils.findRequiredViewAsType(source, R.id.tv_wind_time, "field 'tv_wind_time'", TextView.class);
    target.sb_wind_time = Utils.findRequiredViewAsType(source, R.id.sb_wind_time, "field 'sb_wind_time'", SeekBar.class);
    target.tv_wind_time_top = Utils.findRequiredViewAsType(source, R.id.tv_wind_time_top, "field 'tv_wind_time_top'", TextView.class);
    target.tv_save_config = Utils.findRequiredViewAsType(source, R.id.tv_save_config, "field 'tv_save_config'", TextView.class);
    target.tv_wind_aph = Utils.findRequiredViewAsType(source, R.id.tv_wind_aph, "field 'tv_wind_aph'", TextView.class);
    target.sb_window_aph = Utils.findRequiredViewAsType(source, R.id.sb_window_aph, "field 'sb_window_aph'", SeekBar.class);
    // ll_window is declared as a plain View, so it is fetched without a type check; only its
    // background is used.
    target.ll_window = Utils.findRequiredView(source, R.id.ll_window, "field 'll_window'");
    target.img_alpha_button = Utils.findRequiredViewAsType(source, R.id.img_alpha_button, "field 'img_alpha_button'", ImageView.class);
    target.tv_button_aph = Utils.findRequiredViewAsType(source, R.id.tv_button_aph, "field 'tv_button_aph'", TextView.class);
    target.sb_button_aph = Utils.findRequiredViewAsType(source, R.id.sb_button_aph, "field 'sb_button_aph'", SeekBar.class);
  }

  @Override
  public void unbind() {
    WindowSettingActivity target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    // Nulling each field drops the activity's references to its views after unbinding.
    target.title = null;
    target.switch_button = null;
    target.tv_wind_time = null;
    target.sb_wind_time = null;
    target.tv_wind_time_top = null;
    target.tv_save_config = null;
    target.tv_wind_aph = null;
    target.sb_window_aph = null;
    target.ll_window = null;
    target.img_alpha_button = null;
    target.tv_button_aph = null;
    target.sb_button_aph = null;
  }
}
