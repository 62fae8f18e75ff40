/*
 * Assigns MyAppActivity's title view from the decor view, or from a given root, and clears it on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class MyAppActivity_ViewBinding implements Unbinder {
  private MyAppActivity target;

  public MyAppActivity_ViewBinding(MyAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAppActivity_ViewBinding(MyAppActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
