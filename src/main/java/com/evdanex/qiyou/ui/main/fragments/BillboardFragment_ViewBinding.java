/*
 * Wires the billboard fragment's views by id into its fields and routes taps on the game icon and
 * search box to its onClick through debouncing listeners. unbind undoes both, so it may run only
 * once per binding; a second call throws.
 */
package com.evdanex.qiyou.ui.main.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evdanex.qiyou.R;

public class BillboardFragment_ViewBinding implements Unbinder {
  private BillboardFragment target;

  private View ivGameView;

  private View tvSearchBoxView;

  public BillboardFragment_ViewBinding(final BillboardFragment target, View source) {
    this.target = target;

    target.sc_root = Utils.findRequiredViewAsType(source, R.id.sc_root, "field 'sc_root'", NestedScrollView.class);
    target.tb_bill = Utils.findRequiredViewAsType(source, R.id.tb_bill, "field 'tb_bill'", TabLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.tv_bill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tv_bill'", TextView.class);
    target.rc_bill = Utils.findRequiredViewAsType(source, R.id.rc_bill, "field 'rc_bill'", RecyclerView.class);
    // The status bar spacer is looked up as a plain View, so no type cast is checked for it.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.bill_desc = Utils.findRequiredViewAsType(source, R.id.bill_desc, "field 'bill_desc'", TextView.class);
    target.bill_head = Utils.findRequiredViewAsType(source, R.id.bill_head, "field 'bill_head'", ImageView.class);
    View view;
    // The tapped view is kept in a field because unbind needs it to remove the listener after the
    // fragment's fields are cleared.
    view = Utils.findRequiredView(source, R.id.iv_game, "method 'onClick'");
    ivGameView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_box, "method 'onClick'");
    tvSearchBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BillboardFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sc_root = null;
    target.tb_bill = null;
    target.ll_content = null;
    target.no_data = null;
    target.tv_bill = null;
    target.rc_bill = null;
    target.statusBar = null;
    target.bill_desc = null;
    target.bill_head = null;

    // Removing the listeners drops their reference to the fragment, so these views no longer call
    // back into it.
    ivGameView.setOnClickListener(null);
    ivGameView = null;
    tvSearchBoxView.setOnClickListener(null);
    tvSearchBoxView = null;
  }
}
