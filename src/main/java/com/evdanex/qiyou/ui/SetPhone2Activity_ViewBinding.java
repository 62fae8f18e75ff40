/*
 * Connects a SetPhone2Activity to its layout. The constructor looks up the title, the phone and
 * code inputs and the get-code view by id under a source view, and writes them into the activity's
 * fields. Clicks on get-code and commit-phone both go to the activity's single onClick(View),
 * which has to tell them apart by the view passed in. The two clickable views are kept so that
 * unbind() can detach their listeners, and unbind() may run only once.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class SetPhone2Activity_ViewBinding implements Unbinder {
  private SetPhone2Activity target;

  private View view7f0901cd;

  private View view7f0900ec;

  public SetPhone2Activity_ViewBinding(SetPhone2Activity target) {
    // The search root is the window's decor view, so the layout must already be inflated into the
    // window, or a required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SetPhone2Activity_ViewBinding(final SetPhone2Activity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // commit_phone is bound only for clicks: no activity field holds it, so only this binding
    // keeps a reference to detach its listener later.
    view = Utils.findRequiredView(source, R.id.commit_phone, "method 'onClick'");
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPhone2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.et_phone = null;
    target.getCode = null;
    target.et_code = null;

    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
