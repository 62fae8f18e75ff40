/*
 * Finds the title TextView in the given root and stores it in DecorateActivity's field. unbind
 * clears that field and throws IllegalStateException if called a second time.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class DecorateActivity_ViewBinding implements Unbinder {
  private DecorateActivity target;

  public DecorateActivity_ViewBinding(DecorateActivity target) {
    // The decor view serves as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DecorateActivity_ViewBinding(DecorateActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    DecorateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
