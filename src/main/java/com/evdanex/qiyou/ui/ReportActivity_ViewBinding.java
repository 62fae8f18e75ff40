/*
 * Connects ReportActivity's fields to views found by id under a root view and routes commit_report
 * clicks to its onClick. The constructor assigns every field and keeps the commit view so unbind
 * can later detach its listener. unbind nulls the fields, drops the listener, and may run only
 * once. Utils.findRequiredView fails when an id is absent, so the layout must contain every id
 * used here.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.RoundImageView;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View commitReportView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rc_report = Utils.findRequiredViewAsType(source, R.id.rc_report, "field 'rc_report'", RecyclerView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.game_head = Utils.findRequiredViewAsType(source, R.id.game_head, "field 'game_head'", RoundImageView.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.game_desc = Utils.findRequiredViewAsType(source, R.id.game_desc, "field 'game_desc'", TextView.class);
    target.app = Utils.findRequiredView(source, R.id.app, "field 'app'");
    target.other = Utils.findRequiredView(source, R.id.other, "field 'other'");
    target.report_title = Utils.findRequiredViewAsType(source, R.id.report_title, "field 'report_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_report, "method 'onClick'");
    commitReportView = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after the previous
    // one, so a quick double tap sends one report rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rc_report = null;
    target.et_input = null;
    target.game_head = null;
    target.game_name = null;
    target.game_desc = null;
    target.app = null;
    target.other = null;
    target.report_title = null;

    // Detaching the listener stops the view from keeping the binding and the activity reachable
    // through the anonymous listener.
    commitReportView.setOnClickListener(null);
    commitReportView = null;
  }
}
