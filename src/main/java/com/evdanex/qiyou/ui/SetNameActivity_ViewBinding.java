/*
 * Binds SetNameActivity's title, button and et_name fields by id through ButterKnife and routes
 * clicks on the commit view to the activity's onClock, which takes no view argument. unbind clears
 * the three fields and removes the click listener.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class SetNameActivity_ViewBinding implements Unbinder {
  private SetNameActivity target;

  private View view2131296410;

  public SetNameActivity_ViewBinding(SetNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNameActivity_ViewBinding(final SetNameActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The commit view serves both as the button field and as the click source, so it is looked up
    // once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.commit, "field 'button' and method 'onClock'");
    target.button = Utils.castView(view, R.id.commit, "field 'button'", TextView.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClock();
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
  }

  @Override
  public void unbind() {
    SetNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.button = null;
    target.et_name = null;

    // The listener is removed through the kept view reference because the activity's button field
    // has just been nulled.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
