/*
 * Connects DaRenHouseActivity to its layout. The constructor looks up the title and desc views and
 * stores them in the activity's fields. It also routes clicks on desc to the activity's onClick
 * through a debouncing listener. unbind reverses all of this and may run only once.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class DaRenHouseActivity_ViewBinding implements Unbinder {
  private DaRenHouseActivity target;

  private View descView;

  public DaRenHouseActivity_ViewBinding(DaRenHouseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public DaRenHouseActivity_ViewBinding(final DaRenHouseActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws an exception naming both the field and the method if the layout has no desc view.
    View view = Utils.findRequiredView(source, R.id.desc, "field 'desc' and method 'onClick'");
    target.desc = Utils.castView(view, R.id.desc, "field 'desc'", TextView.class);
    // Kept so unbind can still detach the listener after the activity's field has been cleared.
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaRenHouseActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;

    descView.setOnClickListener(null);
    descView = null;
  }
}
