/*
 * Binds the upload form's six views onto a CloudUploadInfoActivity and routes taps on the submit
 * button to its onClick. Only the submit button gets a listener here; the plus and minus views are
 * bound only as fields. unbind clears the fields and the submit listener and may be called only
 * once.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class CloudUploadInfoActivity_ViewBinding implements Unbinder {
  private CloudUploadInfoActivity target;

  private View view7f0a012a;

  public CloudUploadInfoActivity_ViewBinding(CloudUploadInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudUploadInfoActivity_ViewBinding(final CloudUploadInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageFilterView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageFilterView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameView'", EditText.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'linkView'", EditText.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeView'", EditText.class);
    // The view is kept in a field so unbind can remove its listener. The debouncing listener drops
    // taps that arrive before its re-enable is posted back on the main thread, so a quick double
    // tap does not submit twice.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view7f0a012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloudUploadInfoActivity target = this.target;
    // Throws on a second call rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMinus = null;
    target.ivAdd = null;
    target.tvJf = null;
    target.nameView = null;
    target.linkView = null;
    target.codeView = null;

    view7f0a012a.setOnClickListener(null);
    view7f0a012a = null;
  }
}
