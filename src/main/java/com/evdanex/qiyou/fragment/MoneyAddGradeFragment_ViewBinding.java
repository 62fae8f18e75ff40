/*
 * Connects MoneyAddGradeFragment's five view fields and its onClick handler to the views of its
 * layout, and undoes all of it on unbind. Both clickable views share that one handler, which
 * switches on the view id. Their references are kept here only so unbind can detach the listeners.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class MoneyAddGradeFragment_ViewBinding implements Unbinder {
  private MoneyAddGradeFragment target;

  private View tvActionView;

  private View tvRecordView;

  @UiThread
  public MoneyAddGradeFragment_ViewBinding(final MoneyAddGradeFragment target, View source) {
    this.target = target;

    View view;
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv_grade, "field 'gv'", GridView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numView'", TextView.class);
    target.mMoneyView = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoneyView'", TextView.class);
    target.mBuyRatioView = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'mBuyRatioView'", TextView.class);
    target.mWXButton = Utils.findRequiredViewAsType(source, R.id.we_pay, "field 'mWXButton'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onClick'");
    tvActionView = view;
    // A debouncing listener ignores clicks that follow too closely on an earlier one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyAddGradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.gv = null;
    target.numView = null;
    target.mMoneyView = null;
    target.mBuyRatioView = null;
    target.mWXButton = null;

    // The listeners hold the fragment, so detaching them lets the fragment be released even if the
    // views live on.
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
  }
}
