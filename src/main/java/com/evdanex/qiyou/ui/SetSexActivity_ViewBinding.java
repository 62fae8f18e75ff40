/*
 * Connects a SetSexActivity to its layout by finding the title, the radio group and the submit
 * button by id under a source view, and storing them in the activity's fields. Clicks on the
 * submit button go to the activity's no-argument onClick(), so the clicked view is not passed on.
 * unbind() may run only once; it clears the fields and the button's listener.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class SetSexActivity_ViewBinding implements Unbinder {
  private SetSexActivity target;

  private View view7f0900e9;

  public SetSexActivity_ViewBinding(SetSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetSexActivity_ViewBinding(final SetSexActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rg_setsex = Utils.findRequiredViewAsType(source, R.id.rg_setsex, "field 'rg_setsex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.commit, "field 'button'", TextView.class);
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetSexActivity target = this.target;
    // Guards against a second unbind(), since target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rg_setsex = null;
    target.button = null;

    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
  }
}
