/*
 * Binds SetPhone1Activity's title, curr_phone, et_input and getCode fields by id through
 * ButterKnife. It attaches debouncing click listeners to get_code and btn_next, and both call the
 * activity's onClick with the clicked view, which the activity dispatches by id. unbind clears the
 * four fields and removes both listeners through the view references this binding keeps.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class SetPhone1Activity_ViewBinding implements Unbinder {
  private SetPhone1Activity target;

  private View view2131296489;

  private View view2131296420;

  public SetPhone1Activity_ViewBinding(SetPhone1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPhone1Activity_ViewBinding(final SetPhone1Activity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.curr_phone = Utils.findRequiredViewAsType(source, R.id.curr_phone, "field 'curr_phone'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    // get_code is both the getCode field the countdown writes to and a click source, so one lookup
    // fills the field and hosts the listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_next has no field on the activity; its only reference is kept here so unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPhone1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first makes a second unbind throw.
    this.target = null;

    target.title = null;
    target.curr_phone = null;
    target.et_input = null;
    target.getCode = null;

    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
