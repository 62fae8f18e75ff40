/*
 * Binds MyResActivity1's commit, title and add-button views and routes commit clicks through a
 * debouncing listener to onClick. unbind nulls the fields and detaches the click listener, and a
 * second call throws IllegalStateException.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class MyResActivity1_ViewBinding implements Unbinder {
  private MyResActivity1 target;

  /**
   * commitView is kept only so unbind can remove the listener from the same view after the field
   * is nulled.
   */
  private View commitView;

  public MyResActivity1_ViewBinding(MyResActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyResActivity1_ViewBinding(final MyResActivity1 target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view fails with a message
    // that mentions both.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener calls doClick, which forwards to target.onClick. The final target
    // captured here stays in the listener until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.im_addres = Utils.findRequiredViewAsType(source, R.id.im_addres, "field 'im_addres'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyResActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commit = null;
    target.title = null;
    target.im_addres = null;

    // The listener is detached so the view no longer holds the activity through the click
    // callback.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
