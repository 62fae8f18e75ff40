/*
 * Wires SearchRingActivity's views. The one-argument constructor uses the window's decor view as
 * the root, assigns the list and input fields by id, and routes debounced clicks on the cancel
 * view to onClick. unbind clears those references and the listener, and a second call throws.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class SearchRingActivity_ViewBinding implements Unbinder {
  private SearchRingActivity target;

  private View tvCancelView;

  public SearchRingActivity_ViewBinding(SearchRingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchRingActivity_ViewBinding(final SearchRingActivity target, View source) {
    this.target = target;

    target.rc_res_ring = Utils.findRequiredViewAsType(source, R.id.rc_res_ring, "field 'rc_res_ring'", RecyclerView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchRingActivity target = this.target;
    // target is nulled on the first unbind, so this check makes a repeated unbind fail instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_res_ring = null;
    target.et_input = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
