/*
 * Connects a SetPwdActivity to its layout. The constructor finds the title, the save button, both
 * password inputs and the forgot link by id under a source view, and writes them into the
 * activity's fields. Clicks on the save button and the forgot link are sent to the activity's
 * onClick(View), which switches on the view id. unbind() reverses this once, clearing the fields
 * and both listeners.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View view7f0900e9;

  private View view7f09019b;

  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Searches the window's decor view, so the layout must already be in place, or a required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.commit, "field 'button'", TextView.class);
    view7f0900e9 = view;
    // The debouncing listener ignores a repeat click that arrives too soon after the first, so a
    // fast double tap on save is less likely to start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_old_pwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'et_old_pwd'", EditText.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forget_pwd' and method 'onClick'");
    target.forget_pwd = Utils.castView(view, R.id.forget_pwd, "field 'forget_pwd'", TextView.class);
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second unbind() fails loudly here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.button = null;
    target.et_old_pwd = null;
    target.et_new_pwd = null;
    target.forget_pwd = null;

    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
  }
}
