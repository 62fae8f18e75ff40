/*
 * Binds the translation-settings title and gives the filter and mode rows a shared click path into
 * the activity's onClick. It keeps each row view so unbind can later remove its listener and clear
 * the reference.
 */
package com.evdanex.qiyou.ui.translation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class TranslationSettingActivity_ViewBinding implements Unbinder {
  private TranslationSettingActivity target;

  private View llFilterSettingView;
  private View llModeSettingView;

  @UiThread
  public TranslationSettingActivity_ViewBinding(TranslationSettingActivity target) {
    // Delegates with the decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranslationSettingActivity_ViewBinding(final TranslationSettingActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_filter_setting, "method 'onClick'");
    llFilterSettingView = view;
    // Taps pass through the debouncing listener, so quick repeated taps on either row reach
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mode_setting, "method 'onClick'");
    llModeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslationSettingActivity target = this.target;
    // The target reference doubles as the bound flag: after one unbind it is null, and another
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    llFilterSettingView.setOnClickListener(null);
    llFilterSettingView = null;
    llModeSettingView.setOnClickListener(null);
    llModeSettingView = null;
  }
}
