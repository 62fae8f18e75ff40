/*
 * ButterKnife binder that looks up the title TextView in the activity's view tree and clears it
 * again on unbind.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class AddGradeActivity_ViewBinding implements Unbinder {
  private AddGradeActivity target;

  @UiThread
  public AddGradeActivity_ViewBinding(AddGradeActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGradeActivity_ViewBinding(AddGradeActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGradeActivity target = this.target;
    // The target is nulled after the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
