/*
 * Binds the style-settings title and attaches a click handler to each of the four setting rows,
 * forwarding every tap to the activity's onClick with the tapped view so it can branch on the id.
 * Row views are kept in fields only so unbind can detach their listeners. unbind is meant to
 * follow construction once, and it also clears the title field.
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

public class StyleSettingActivity_ViewBinding implements Unbinder {
  private StyleSettingActivity target;

  /**
   * Held so unbind can remove the listener; the other three row fields serve the same purpose.
   */
  private View llFontSettingView;
  private View llWindowSettingView;
  private View llContentSettingView;
  private View llOtherSettingView;

  @UiThread
  public StyleSettingActivity_ViewBinding(StyleSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StyleSettingActivity_ViewBinding(final StyleSettingActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_font_setting, "method 'onClick'");
    llFontSettingView = view;
    // The debouncing listener drops further taps until the main thread runs its re-enable step, so
    // a quick double tap opens the sub-screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_window_setting, "method 'onClick'");
    llWindowSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content_setting, "method 'onClick'");
    llContentSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_setting, "method 'onClick'");
    llOtherSettingView = view;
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
    StyleSettingActivity target = this.target;
    // Calling unbind a second time throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Removing the listener drops the reference each anonymous listener holds to the activity.
    llFontSettingView.setOnClickListener(null);
    llFontSettingView = null;
    llWindowSettingView.setOnClickListener(null);
    llWindowSettingView = null;
    llContentSettingView.setOnClickListener(null);
    llContentSettingView = null;
    llOtherSettingView.setOnClickListener(null);
    llOtherSettingView = null;
  }
}
