/*
 * Binds FileUploadInfoActivity's eight views to its fields and releases them again. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each id
 * in the given view, and Utils.findRequiredViewAsType throws if an id is missing or the view has
 * the wrong type. unbind nulls every field and may run only once.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class FileUploadInfoActivity_ViewBinding implements Unbinder {
  private FileUploadInfoActivity target;

  public FileUploadInfoActivity_ViewBinding(FileUploadInfoActivity target) {
    // The whole window is the search root, so ids anywhere in the layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public FileUploadInfoActivity_ViewBinding(FileUploadInfoActivity target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageFilterView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageFilterView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageFilterView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
  }

  @Override
  public void unbind() {
    FileUploadInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvSize = null;
    target.tvUpload = null;
    target.ivMinus = null;
    target.ivAdd = null;
    target.tvJf = null;
  }
}
