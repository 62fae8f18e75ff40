/*
 * Butter Knife binding for FileManageMineActivity. The constructor looks up the title, list and
 * refresh views under a root view and stores them in the activity's fields. unbind nulls those
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdanex.qiyou.R;

public class FileManageMineActivity_ViewBinding implements Unbinder {
  private FileManageMineActivity target;

  @UiThread
  public FileManageMineActivity_ViewBinding(FileManageMineActivity target) {
    // With no root given, the window's decor view is searched, so it covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileManageMineActivity_ViewBinding(FileManageMineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.r_view, "field 'rView'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileManageMineActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rView = null;
    target.smart_refresh = null;
  }
}
