/*
 * Connects SettingActivity's annotated fields to views and routes row clicks to its onClick. The
 * constructor looks up each required view under the given root, assigns it to the matching
 * activity field, and installs debouncing listeners on eleven clickable rows that all forward to
 * target.onClick. Each row view is kept in a field so unbind can detach its listener later. unbind
 * clears target first, so calling it a second time throws, and then nulls every activity field and
 * listener reference.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class SettingActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; a null value here is what marks the bindings as already cleared.
   */
  private SettingActivity target;


  /**
   * Each row field below is kept only so unbind can remove that row's listener.
   */
  private View setNameView;

  private View setDescView;

  private View setSexView;

  private View setPhoneView;

  private View setPwdView;

  private View setAgeView;

  private View setExpView;

  private View exitLoginView;

  private View setHeadViews;

  private View setEmailView;

  private View setView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target,View view) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view has the
    // wrong type, so the layout must contain every id listed here.
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.user_head = Utils.findRequiredViewAsType(view, R.id.user_head, "field 'user_head'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(view, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_desc = Utils.findRequiredViewAsType(view, R.id.user_desc, "field 'user_desc'", TextView.class);
    target.user_level = Utils.findRequiredViewAsType(view, R.id.user_level, "field 'user_level'", ImageView.class);
    target.user_sex = Utils.findRequiredViewAsType(view, R.id.user_sex, "field 'user_sex'", TextView.class);
    target.user_age = Utils.findRequiredViewAsType(view, R.id.user_age, "field 'user_age'", TextView.class);
    target.user_wx = Utils.findRequiredViewAsType(view, R.id.user_wx, "field 'user_wx'", TextView.class);
    target.user_phone = Utils.findRequiredViewAsType(view, R.id.user_phone, "field 'user_phone'", TextView.class);
    target.user_email = Utils.findRequiredViewAsType(view, R.id.user_email, "field 'user_email'", TextView.class);
    target.user_qq = Utils.findRequiredViewAsType(view, R.id.user_qq, "field 'user_qq'", TextView.class);
    target.user_exp = Utils.findRequiredViewAsType(view, R.id.user_exp, "field 'user_exp'", TextView.class);
    // These two rows are fetched as plain Views with no listener; initView installs their click
    // handlers.
    target.set_qq = Utils.findRequiredView(view, R.id.set_qq, "field 'set_qq'");
    target.set_wx_name = Utils.findRequiredView(view, R.id.set_wx_name, "field 'set_wx_name'");
    target.pwd_tv = Utils.findRequiredViewAsType(view, R.id.pwd_tv, "field 'pwd_tv'", TextView.class);
    target.downloadView = Utils.findRequiredViewAsType(view, R.id.switch_4g, "field 'downloadView'",
            ToggleButton.class);

    View view3 = Utils.findRequiredView(view, R.id.set_name, "method 'onClick'");
    setNameView = view3;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap cannot open the same
    // editor twice.
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the same onClick, which picks the action by the view's id.
        target.onClick(p0);
      }
    });

    View view4 = Utils.findRequiredView(view, R.id.set_desc, "method 'onClick'");
    setDescView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    View view5 = Utils.findRequiredView(view, R.id.set_sex, "method 'onClick'");
    setSexView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    View view6 = Utils.findRequiredView(view, R.id.set_phone, "method 'onClick'");
    setPhoneView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    View view7 = Utils.findRequiredView(view, R.id.set_pwd, "method 'onClick'");
    setPwdView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    View view8 = Utils.findRequiredView(view, R.id.set_age, "method 'onClick'");
    setAgeView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    View view9 = Utils.findRequiredView(view, R.id.set_exp, "method 'onClick'");
    setExpView = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });


    View view10 = Utils.findRequiredView(view, R.id.exit_login, "method 'onClick'");
    exitLoginView = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });


    View view11 = Utils.findRequiredView(view, R.id.set_head, "method 'onClick'");
    setHeadViews = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });

    View view12 = Utils.findRequiredView(view, R.id.set_email, "method 'onClick'");
    setEmailView = view12;
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });


    // set_pwd_ll is a separate row from set_pwd, and onClick sends it to a different screen.
    View view13 = Utils.findRequiredView(view, R.id.set_pwd_ll, "method 'onClick'");
    setView = view13;
    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) {
      // A second unbind call ends up here, because the first call already nulled target.
      throw new IllegalStateException ("Bindings already cleared.");
    }
    // target is cleared before anything else so that a repeat call is detected even if later steps
    // fail.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout views.
    target.title = null;
    target.user_head = null;
    target.user_name = null;
    target.user_desc = null;
    target.user_level = null;
    target.user_sex = null;
    target.user_age = null;
    target.user_wx = null;
    target.user_phone = null;
    target.user_email = null;
    target.user_qq = null;
    target.user_exp = null;
    target.set_qq = null;
    target.set_wx_name = null;
    target.pwd_tv = null;
    target.downloadView = null;

    // Removing each listener stops the view from holding a listener that refers back to the
    // activity.
    setNameView.setOnClickListener(null);
    setNameView = null;

    setDescView.setOnClickListener(null);
    setDescView = null;

    setSexView.setOnClickListener(null);
    setSexView = null;

    setPhoneView.setOnClickListener(null);
    setPhoneView = null;

    setPwdView.setOnClickListener(null);
    setPwdView = null;

    setAgeView.setOnClickListener(null);
    setAgeView = null;

    setExpView.setOnClickListener(null);
    setExpView = null;

    exitLoginView.setOnClickListener(null);
    exitLoginView = null;

    setHeadViews.setOnClickListener(null);
    setHeadViews = null;

    setEmailView.setOnClickListener(null);
    setEmailView = null;

    setView.setOnClickListener(null);
    setView = null;
  }
}
