/*
 * Assigns the four views AttentionAppActivity uses by id, searching under the given root or, by
 * default, the window's decor view. No clicks are bound here. unbind only nulls the fields, and a
 * second call throws.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class AttentionAppActivity_ViewBinding implements Unbinder {
  private AttentionAppActivity target;

  /**
   * The one-argument form searches the whole window, so the activity's layout must already be set.
   */
  public AttentionAppActivity_ViewBinding(AttentionAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttentionAppActivity_ViewBinding(AttentionAppActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rc_compat = Utils.findRequiredViewAsType(source, R.id.rc_compat, "field 'rc_compat'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
  }

  @Override
  public void unbind() {
    AttentionAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches a repeated unbind.
    this.target = null;

    target.title = null;
    target.rc_compat = null;
    target.no_data = null;
    target.et_input = null;
  }
}
