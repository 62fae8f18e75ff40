/*
 * Links UninstallActivity's title, app list and search field to the views with matching ids in its
 * layout, and nulls them again in unbind.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class UninstallActivity_ViewBinding implements Unbinder {
  private UninstallActivity target;

  public UninstallActivity_ViewBinding(UninstallActivity target) {
    // Looks views up under the activity's decor view, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public UninstallActivity_ViewBinding(UninstallActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rc_uninstall = Utils.findRequiredViewAsType(source, R.id.rc_uninstall, "field 'rc_uninstall'", RecyclerView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
  }

  @Override
  public void unbind() {
    UninstallActivity target = this.target;
    // Guards against clearing twice: after the first call target is null, so the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rc_uninstall = null;
    target.et_input = null;
  }
}
