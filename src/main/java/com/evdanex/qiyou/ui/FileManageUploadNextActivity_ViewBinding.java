/*
 * Butter Knife binding for FileManageUploadNextActivity. The constructor finds the icon, name,
 * version, size and upload-button views under the root and writes them into the activity's fields,
 * which initView and the upload callbacks then use. unbind clears those fields and the target, and
 * calling it twice throws IllegalStateException.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class FileManageUploadNextActivity_ViewBinding implements Unbinder {
  private FileManageUploadNextActivity target;

  @UiThread
  public FileManageUploadNextActivity_ViewBinding(FileManageUploadNextActivity target) {
    // Defaults the root to the window's decor view, covering the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileManageUploadNextActivity_ViewBinding(FileManageUploadNextActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not the expected
    // type, for example if iv_icon is not an ImageFilterView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageFilterView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileManageUploadNextActivity target = this.target;
    // The target being null means unbind already ran; the fields are nulled only on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the references from the activity to its views once unbound.
    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvSize = null;
    target.tvUpload = null;
  }
}
