/*
 * Connects ResRingFragment to its layout. The constructor looks up the required RecyclerView,
 * TabLayout and no-data TextView and assigns them to the fragment's fields. It then gives each of
 * five clickable views a debouncing listener that forwards to the fragment's onClick. The
 * clickable views are kept in fields so unbind can detach their listeners and null every
 * reference. Setting target to null marks the binding as cleared, so a second unbind throws
 * IllegalStateException.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evdanex.qiyou.R;

public class ResRingFragment_ViewBinding implements Unbinder {
  private ResRingFragment target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View viewLoaded;

  private View viewMsg;

  private View viewNaozhong;

  private View viewPhone;

  private View viewSearchRing;

  public ResRingFragment_ViewBinding(final ResRingFragment target, View source) {
    this.target = target;

    View view;
    target.rc_res_ring = Utils.findRequiredViewAsType(source, R.id.rc_res_ring, "field 'rc_res_ring'", RecyclerView.class);
    target.tb_cate = Utils.findRequiredViewAsType(source, R.id.tb_cate, "field 'tb_cate'", TabLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_loaded, "method 'onClick'");
    viewLoaded = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so a double tap
    // does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onClick'");
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_naozhong, "method 'onClick'");
    viewNaozhong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_ring, "method 'onClick'");
    viewSearchRing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResRingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_res_ring = null;
    target.tb_cate = null;
    target.no_data = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    viewLoaded.setOnClickListener(null);
    viewLoaded = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewNaozhong.setOnClickListener(null);
    viewNaozhong = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewSearchRing.setOnClickListener(null);
    viewSearchRing = null;
  }
}
