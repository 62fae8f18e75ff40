/*
 * Binds ChoseCloudActivity's four drive tiles and its next button to their fields, and sends a tap
 * on any of them to the activity's single onClick. Each clicked view is also kept in its own field
 * so unbind can detach its listener after the activity's fields are cleared. With only the
 * activity given, lookups run under the decor view; each throws if an id is missing or the view
 * has another type.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class ChoseCloudActivity_ViewBinding implements Unbinder {
  private ChoseCloudActivity target;

  /**
   * Kept apart from target's fields, which unbind nulls before it removes the listeners.
   */
  private View baiduClick;
  private View aliClick;
  private View blueClick;
  private View skyClick;
  private View nextClick;

  public ChoseCloudActivity_ViewBinding(ChoseCloudActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseCloudActivity_ViewBinding(final ChoseCloudActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view says
    // what it was needed for.
    view = Utils.findRequiredView(source, R.id.ll_baidu, "field 'baiduView' and method 'onClick'");
    target.baiduView = Utils.castView(view, R.id.ll_baidu, "field 'baiduView'", LinearLayout.class);
    baiduClick = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on next does not open
    // two upload screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'aliView' and method 'onClick'");
    target.aliView = Utils.castView(view, R.id.ll_ali, "field 'aliView'", LinearLayout.class);
    aliClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blue, "field 'blueView' and method 'onClick'");
    target.blueView = Utils.castView(view, R.id.ll_blue, "field 'blueView'", LinearLayout.class);
    blueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sky, "field 'skyView' and method 'onClick'");
    target.skyView = Utils.castView(view, R.id.ll_sky, "field 'skyView'", LinearLayout.class);
    skyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.btn_next, "field 'nextBtn'", Button.class);
    nextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoseCloudActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baiduView = null;
    target.aliView = null;
    target.blueView = null;
    target.skyView = null;
    target.nextBtn = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the activity as
    // target.
    baiduClick.setOnClickListener(null);
    baiduClick = null;
    aliClick.setOnClickListener(null);
    aliClick = null;
    blueClick.setOnClickListener(null);
    blueClick = null;
    skyClick.setOnClickListener(null);
    skyClick = null;
    nextClick.setOnClickListener(null);
    nextClick = null;
  }
}
