/*
 * Connects the menu, em_gray and btn_commit views of the app comment screen to its onClick, each
 * through a DebouncingOnClickListener. The base binding fills the shared view fields first. unbind
 * removes these three listeners and then clears the base fields.
 */
package com.evdanex.qiyou.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class CommentResponseAppActivity_ViewBinding extends CommentResponseBaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private CommentResponseAppActivity target;

  /**
   * Holds the view whose listener unbind must remove; the next two fields do the same.
   */
  private View view2131297481;

  private View view2131296584;

  private View view2131296410;

  public CommentResponseAppActivity_ViewBinding(CommentResponseAppActivity target) {
    // Without an explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommentResponseAppActivity_ViewBinding(final CommentResponseAppActivity target,
      View source) {
    // The base binding runs first, so every field in CommentResponseBaseActivity is set before
    // these listeners exist.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. The debouncing listener forwards each
    // accepted click to target.onClick.
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.em_gray, "method 'onClick'");
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed and its view reference dropped before the base fields are cleared.
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;

    super.unbind();
  }
}
