/*
 * Fills and clears the title view field of MoneyAddGradeRecordActivity. The one-argument
 * constructor searches the window's decor view. unbind nulls the field, and a second call throws
 * IllegalStateException.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class MoneyAddGradeRecordActivity_ViewBinding implements Unbinder {
  private MoneyAddGradeRecordActivity target;

  public MoneyAddGradeRecordActivity_ViewBinding(MoneyAddGradeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyAddGradeRecordActivity_ViewBinding(MoneyAddGradeRecordActivity target, View source) {
    this.target = target;

    // Fails when the layout lacks R.id.title or when that view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyAddGradeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
