/*
 * Assigns MyGameActivity's title and update-count badge from the decor view, or from a given root,
 * and nulls both on unbind. Calling unbind twice throws IllegalStateException.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class MyGameActivity_ViewBinding implements Unbinder {
  private MyGameActivity target;

  public MyGameActivity_ViewBinding(MyGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGameActivity_ViewBinding(MyGameActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.upgame_count = Utils.findRequiredViewAsType(source, R.id.upgame_count, "field 'upgame_count'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.upgame_count = null;
  }
}
