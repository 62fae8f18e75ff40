/*
 * Finds the title TextView by id under a root view and assigns it to RingCompantActivity; unbind
 * clears it again.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class RingCompantActivity_ViewBinding implements Unbinder {
  private RingCompantActivity target;

  public RingCompantActivity_ViewBinding(RingCompantActivity target) {
    // Uses the window's decor view as the search root when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public RingCompantActivity_ViewBinding(RingCompantActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    RingCompantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
