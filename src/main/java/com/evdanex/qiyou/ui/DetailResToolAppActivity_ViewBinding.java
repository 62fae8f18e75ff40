/*
 * Looks up the list and title views of DetailResToolAppActivity under a root view and assigns them
 * to its fields, and clears them again in unbind. findRequiredViewAsType fails if either id is
 * absent or has the wrong type.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class DetailResToolAppActivity_ViewBinding implements Unbinder {
  private DetailResToolAppActivity target;

  public DetailResToolAppActivity_ViewBinding(DetailResToolAppActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DetailResToolAppActivity_ViewBinding(DetailResToolAppActivity target, View source) {
    this.target = target;

    target.tool_app = Utils.findRequiredViewAsType(source, R.id.tool_app, "field 'tool_app'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailResToolAppActivity target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_app = null;
    target.title = null;
  }
}
