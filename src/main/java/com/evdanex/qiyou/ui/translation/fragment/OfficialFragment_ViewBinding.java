/*
 * Binds an OfficialFragment's views after its layout is inflated, and releases them later. The
 * constructor looks up four views under source, stores three of them as TextView fields on the
 * fragment, and sends clicks on all four to the fragment's single onClick. The clicked views are
 * also kept here so that unbind can detach their listeners and drop every reference; after that,
 * the binding cannot be used again.
 */
package com.evdanex.qiyou.ui.translation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class OfficialFragment_ViewBinding implements Unbinder {
  private OfficialFragment target;

  private View tvOpenView;

  private View tvFromView;

  private View tvToView;

  private View llCountView;

  public OfficialFragment_ViewBinding(final OfficialFragment target, View source) {
    this.target = target;

    // This is a required lookup: a missing id fails the binding with an error that names the
    // field, instead of leaving a null.
    target.tv_trans_count = Utils.findRequiredViewAsType(source, R.id.tv_trans_count, "field 'tv_trans_count'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'onClick'");
    target.tv_open = Utils.castView(view, R.id.tv_open, "field 'tv_open'", TextView.class);
    tvOpenView = view;
    // Each click handler passes the view itself, so target.onClick must tell the four sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_from, "field 'tv_from' and method 'onClick'");
    target.tv_from = Utils.castView(view, R.id.tv_from, "field 'tv_from'", TextView.class);
    tvFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to, "field 'tv_to' and method 'onClick'");
    target.tv_to = Utils.castView(view, R.id.tv_to, "field 'tv_to'", TextView.class);
    tvToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_count gets a click handler but no field on the fragment, so only the listener is wired.
    view = Utils.findRequiredView(source, R.id.ll_count, "method 'onClick'");
    llCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficialFragment target = this.target;
    // target doubles as the bound flag, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_trans_count = null;
    target.tv_open = null;
    target.tv_from = null;
    target.tv_to = null;

    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    tvFromView.setOnClickListener(null);
    tvFromView = null;
    tvToView.setOnClickListener(null);
    tvToView = null;
    llCountView.setOnClickListener(null);
    llCountView = null;
  }
}
