/*
 * Binds the detail screen's views and click handlers onto a CloudDetailActivity and releases them
 * again. The constructor finds each required view under a root view and stores it in the
 * activity's field. It wires the link view for both click and long click, and the buy view for
 * click, all forwarding to the activity. The two views that carry listeners are kept in fields so
 * unbind can detach them, and unbind may run only once.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class CloudDetailActivity_ViewBinding implements Unbinder {
  private CloudDetailActivity target;

  private View view7f0a00fc;

  private View view7f0a0315;

  /**
   * With no explicit root, the activity's window decor view is searched, so every bound view must
   * sit in the activity's own content.
   */
  public CloudDetailActivity_ViewBinding(CloudDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudDetailActivity_ViewBinding(final CloudDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mTypeView'", ImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    // This view is first looked up untyped because it is both stored as a field and given
    // listeners; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'mLinkView', method 'onClick', and method 'onLongClick'");
    target.mLinkView = Utils.castView(view, R.id.tv_link, "field 'mLinkView'", TextView.class);
    view7f0a00fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Returning true consumes the long press, so a click is not also delivered for the same
    // gesture.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClick(p0);
        return true;
      }
    });
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mCodeView'", TextView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.tv_dl_count_hint, "field 'countView'", TextView.class);
    target.mGradeView = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mGradeView'", TextView.class);
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.tv_dl_count, "field 'mCountView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view7f0a0315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloudDetailActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeView = null;
    target.mNameView = null;
    target.mLinkView = null;
    target.mCodeView = null;
    target.countView = null;
    target.mGradeView = null;
    target.mCountView = null;

    view7f0a00fc.setOnClickListener(null);
    view7f0a00fc.setOnLongClickListener(null);
    view7f0a00fc = null;
    view7f0a0315.setOnClickListener(null);
    view7f0a0315 = null;
  }
}
