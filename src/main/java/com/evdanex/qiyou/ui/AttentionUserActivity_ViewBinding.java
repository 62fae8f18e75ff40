/*
 * Binds AttentionUserActivity's five views by id and forwards clicks on the commit view to the
 * activity's onClick. The commit view is kept in its own field so unbind can remove its listener.
 * unbind nulls every field and throws if called a second time.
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

public class AttentionUserActivity_ViewBinding implements Unbinder {
  private AttentionUserActivity target;

  private View commitView;

  public AttentionUserActivity_ViewBinding(AttentionUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttentionUserActivity_ViewBinding(final AttentionUserActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rc_compat = Utils.findRequiredViewAsType(source, R.id.rc_compat, "field 'rc_compat'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    View view;
    // commit is both a field and a click target, so it is found untyped, cast for the field, and
    // kept for cleanup.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    // The debouncing listener passes the clicked view on, and onClick checks its id before
    // committing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
  }

  @Override
  public void unbind() {
    AttentionUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rc_compat = null;
    target.no_data = null;
    target.commit = null;
    target.et_input = null;

    // Removing the listener releases the activity that the anonymous listener holds.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
