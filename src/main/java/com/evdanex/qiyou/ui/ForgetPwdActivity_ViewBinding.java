/*
 * Binds ForgetPwdActivity's views and routes clicks on send_code and btn_login to its onClick.
 * Each lookup throws if the id is missing or the view has the wrong type. The clicked views are
 * kept in viewSendCode and viewBtnLogin so unbind can remove their listeners, and unbind may run
 * only once.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View viewSendCode;

  private View viewBtnLogin;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // send_code is both a field and a click target; the description names both for the error
    // message.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'send_code' and method 'onClick'");
    target.send_code = Utils.castView(view, R.id.send_code, "field 'send_code'", TextView.class);
    viewSendCode = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_input_pwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'et_input_pwd'", EditText.class);
    // btn_login has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws above before touching anything.
    this.target = null;

    target.title = null;
    target.send_code = null;
    target.et_input = null;
    target.et_code = null;
    target.et_input_pwd = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
