/*
 * Wires LoginActivity's annotated fields and click handler to views in its layout, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. Each required
 * lookup throws if the id is missing or the view has the wrong type. All six clickable views route
 * into target.onClick through DebouncingOnClickListener, which drops a click that follows another
 * too closely. Each of those views is kept in its own field so that unbind can detach its
 * listener.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View sendCodeView;

  private View btnLoginView;

  private View wxLoginView;

  private View qqLoginView;

  private View xieyiView;

  private View forgetPwdView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the window's root, so lookups cover the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.rg_button = Utils.findRequiredViewAsType(source, R.id.rg_button, "field 'rg_button'", RadioGroup.class);
    target.rb_phone = Utils.findRequiredViewAsType(source, R.id.rb_phone, "field 'rb_phone'", RadioButton.class);
    target.rb_mail = Utils.findRequiredViewAsType(source, R.id.rb_mail, "field 'rb_mail'", RadioButton.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // send_code is both a field and a click target, so a single lookup feeds castView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'send_code' and method 'onClick'");
    target.send_code = Utils.castView(view, R.id.send_code, "field 'send_code'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.et_input_pwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'et_input_pwd'", EditText.class);
    target.rl_code = Utils.findRequiredView(source, R.id.rl_code, "field 'rl_code'");
    // btn_login and the views after it have no field on the activity; the reference is kept only
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "method 'onClick'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'onClick'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onClick'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'onClick'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_button = null;
    target.rb_phone = null;
    target.rb_mail = null;
    target.et_input = null;
    target.et_code = null;
    target.send_code = null;
    target.title = null;
    target.et_input_pwd = null;
    target.rl_code = null;

    // Removing the listeners drops the views' references to the activity through target.onClick.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
