/*
 * Connects CommentHeJiFragment's annotated fields to views looked up in the inflated root, and
 * routes clicks on the commit button to its onClick. The constructor fills every field, and unbind
 * clears them again and detaches the click listener. Each lookup uses findRequiredView, so a
 * layout missing any of these ids fails at binding time rather than later.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class CommentHeJiFragment_ViewBinding implements Unbinder {
  private CommentHeJiFragment target;

  /**
   * Holds the commit button so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view7f09009a;

  public CommentHeJiFragment_ViewBinding(final CommentHeJiFragment target, View source) {
    this.target = target;

    View view;
    target.rc_compat = Utils.findRequiredViewAsType(source, R.id.rc_compat, "field 'rc_compat'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
    target.scroll = Utils.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.rc_point_menu = Utils.findRequiredViewAsType(source, R.id.rc_point_menu, "field 'rc_point_menu'", RecyclerView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view7f09009a = view;
    // ButterKnife's debouncing listener drops a click that follows too soon after another, which
    // guards against double posts from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommentHeJiFragment target = this.target;
    // A second unbind throws, because target has already been set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_compat = null;
    target.no_data = null;
    target.et_input = null;
    target.main = null;
    target.scroll = null;
    target.rc_point_menu = null;
    target.container = null;

    // Removing the listener releases the anonymous class's reference to the fragment held by the
    // button.
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
  }
}
