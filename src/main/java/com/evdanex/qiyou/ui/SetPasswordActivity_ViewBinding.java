/*
 * Binds SetPasswordActivity's title, old_pwd and new_pwd fields through ButterKnife and routes
 * clicks on btn_commit to the activity's no-argument onClick. btn_commit has no field on the
 * activity, so this binding keeps its reference itself. unbind uses that reference to detach the
 * listener after clearing the three fields.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View view2131296410;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // old_pwd must exist in the layout even when the activity later hides it, because hiding only
    // changes its visibility.
    target.old_pwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'old_pwd'", EditText.class);
    target.new_pwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'new_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // Nulling this.target first makes a repeated unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.old_pwd = null;
    target.new_pwd = null;

    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
