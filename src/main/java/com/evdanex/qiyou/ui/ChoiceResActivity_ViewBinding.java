/*
 * Binds ChoiceResActivity's title text, resource list and input box to its fields by view id, and
 * clears them again on unbind. The one-argument constructor searches under the window's decor
 * view, so the layout must already be set; each lookup throws if the id is absent or the view has
 * another type.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class ChoiceResActivity_ViewBinding implements Unbinder {
  private ChoiceResActivity target;

  public ChoiceResActivity_ViewBinding(ChoiceResActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceResActivity_ViewBinding(ChoiceResActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rc_res = Utils.findRequiredViewAsType(source, R.id.rc_res, "field 'rc_res'", RecyclerView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
  }

  @Override
  public void unbind() {
    ChoiceResActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rc_res = null;
    target.et_input = null;
  }
}
