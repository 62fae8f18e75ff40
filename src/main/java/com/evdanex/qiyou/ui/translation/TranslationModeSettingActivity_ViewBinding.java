/*
 * Looks up the ten views of the translation-mode screen from a root view, stores them in the
 * activity's fields and nulls them on unbind. Only fields are bound here, with no click handlers,
 * because the activity attaches its own seek-bar, radio-group and switch listeners in initView.
 * Those fields stay null until this constructor has run.
 */
package com.evdanex.qiyou.ui.translation;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.SwitchButton;

public class TranslationModeSettingActivity_ViewBinding implements Unbinder {
  private TranslationModeSettingActivity target;

  @UiThread
  public TranslationModeSettingActivity_ViewBinding(TranslationModeSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranslationModeSettingActivity_ViewBinding(TranslationModeSettingActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rg_quickly = Utils.findRequiredViewAsType(source, R.id.rg_quickly, "field 'rg_quickly'", RadioGroup.class);
    target.rb_open = Utils.findRequiredViewAsType(source, R.id.rb_open, "field 'rb_open'", RadioButton.class);
    target.rb_close = Utils.findRequiredViewAsType(source, R.id.rb_close, "field 'rb_close'", RadioButton.class);
    target.tv_quickly_time = Utils.findRequiredViewAsType(source, R.id.tv_quickly_time, "field 'tv_quickly_time'", TextView.class);
    target.sb_quickly_time = Utils.findRequiredViewAsType(source, R.id.sb_quickly_time, "field 'sb_quickly_time'", SeekBar.class);
    // The three switches are cast to SwitchButton; a view that has the id but a different type
    // makes the lookup throw.
    target.sb_assist = Utils.findRequiredViewAsType(source, R.id.sb_assist, "field 'sb_assist'", SwitchButton.class);
    target.sb_window_trans = Utils.findRequiredViewAsType(source, R.id.sb_window_trans, "field 'sb_window_trans'", SwitchButton.class);
    target.sb_text_trans = Utils.findRequiredViewAsType(source, R.id.sb_text_trans, "field 'sb_text_trans'", SwitchButton.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslationModeSettingActivity target = this.target;
    // A second unbind throws here, so the fields are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rg_quickly = null;
    target.rb_open = null;
    target.rb_close = null;
    target.tv_quickly_time = null;
    target.sb_quickly_time = null;
    target.sb_assist = null;
    target.sb_window_trans = null;
    target.sb_text_trans = null;
    target.tv_num = null;
  }
}
