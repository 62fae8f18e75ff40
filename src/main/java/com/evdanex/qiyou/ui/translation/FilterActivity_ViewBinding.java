/*
 * Binds the FilterActivity view fields in the ButterKnife style. The constructor finds each view
 * by id under a root view and assigns it to the matching package-private field of the activity,
 * and unbind clears those fields again, once only.
 */
package com.evdanex.qiyou.ui.translation;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  public FilterActivity_ViewBinding(FilterActivity target) {
    // Searches the whole activity layout by starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when its id is absent or its view has
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rc_replace = Utils.findRequiredViewAsType(source, R.id.rc_replace, "field 'rc_replace'", RecyclerView.class);
    target.rc_filter = Utils.findRequiredViewAsType(source, R.id.rc_filter, "field 'rc_filter'", RecyclerView.class);
    target.rg_f = Utils.findRequiredViewAsType(source, R.id.rg_f, "field 'rg_f'", RadioGroup.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.rb_replace = Utils.findRequiredViewAsType(source, R.id.rb_replace, "field 'rb_replace'", RadioButton.class);
    target.rb_filter = Utils.findRequiredViewAsType(source, R.id.rb_filter, "field 'rb_filter'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // Calling unbind a second time fails, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rc_replace = null;
    target.rc_filter = null;
    target.rg_f = null;
    target.tv_add = null;
    target.rb_replace = null;
    target.rb_filter = null;
  }
}
