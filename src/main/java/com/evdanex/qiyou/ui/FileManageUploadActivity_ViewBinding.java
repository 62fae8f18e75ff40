/*
 * Butter Knife binding for FileManageUploadActivity. It assigns the search input and search button
 * under the given root view, and unbind clears them. A second unbind throws IllegalStateException.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class FileManageUploadActivity_ViewBinding implements Unbinder {
  private FileManageUploadActivity target;

  @UiThread
  public FileManageUploadActivity_ViewBinding(FileManageUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileManageUploadActivity_ViewBinding(FileManageUploadActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has another type.
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mInputView'", EditText.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mSearchView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileManageUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a repeat call fails fast.
    this.target = null;

    target.mInputView = null;
    target.mSearchView = null;
  }
}
