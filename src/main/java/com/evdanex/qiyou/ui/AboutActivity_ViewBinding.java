package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

/**
 * Binds AboutActivity's views and routes four rows' clicks to its onClick.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View llAgree;

  private View llCallPhone;

  private View llCallQq;

  private View llAgree1;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Binds against the whole window's decor view, so the ids may be anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // findRequiredView throws if the id is absent, so the layout must contain all four clickable
    // rows.
    view = Utils.findRequiredView(source, R.id.ll_agree, "method 'onClick'");
    llAgree = view;
    // Debouncing listener drops rapid repeat taps so onClick does not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_phone, "method 'onClick'");
    llCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_qq, "method 'onClick'");
    llCallQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agree_1, "method 'onClick'");
    llAgree1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // unbind may be called only once; a second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields and listeners stops the views from holding the activity after it is gone.
    target.title = null;
    target.tv_phone = null;
    target.tv_qq = null;
    target.version = null;

    llAgree.setOnClickListener(null);
    llAgree = null;
    llCallPhone.setOnClickListener(null);
    llCallPhone = null;
    llCallQq.setOnClickListener(null);
    llCallQq = null;
    llAgree1.setOnClickListener(null);
    llAgree1 = null;
  }
}
