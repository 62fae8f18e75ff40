/*
 * Finds the title TextView by id under a root view and stores it in ResHomeActivity; unbind clears
 * it again.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class ResHomeActivity_ViewBinding implements Unbinder {
  private ResHomeActivity target;

  public ResHomeActivity_ViewBinding(ResHomeActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResHomeActivity_ViewBinding(ResHomeActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ResHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
