/*
 * Looks up eleven views of DetailSubjectActivity under a root view: the list, the header texts and
 * image, the radio group and its three buttons, and the back text. Each is assigned to the
 * matching field. findRequiredViewAsType fails if an id is absent or has the wrong type. No
 * listeners are installed here, so unbind only has to clear the fields it set.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.RoundImageView;

public class DetailSubjectActivity_ViewBinding implements Unbinder {
  private DetailSubjectActivity target;

  public DetailSubjectActivity_ViewBinding(DetailSubjectActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DetailSubjectActivity_ViewBinding(DetailSubjectActivity target, View source) {
    this.target = target;

    target.rc_detail = Utils.findRequiredViewAsType(source, R.id.rc_detail, "field 'rc_detail'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.gambit_head = Utils.findRequiredViewAsType(source, R.id.gambit_head, "field 'gambit_head'", RoundImageView.class);
    target.gambit_title = Utils.findRequiredViewAsType(source, R.id.gambit_title, "field 'gambit_title'", TextView.class);
    target.point_count = Utils.findRequiredViewAsType(source, R.id.point_count, "field 'point_count'", TextView.class);
    target.look_count = Utils.findRequiredViewAsType(source, R.id.look_count, "field 'look_count'", TextView.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    target.rb_new = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rb_new'", RadioButton.class);
    target.rb_hot = Utils.findRequiredViewAsType(source, R.id.rb_hot, "field 'rb_hot'", RadioButton.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailSubjectActivity target = this.target;
    // The target is read into a local variable before the field is cleared, so a second unbind
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to these views after unbinding.
    target.rc_detail = null;
    target.title = null;
    target.gambit_head = null;
    target.gambit_title = null;
    target.point_count = null;
    target.look_count = null;
    target.rg_type = null;
    target.rb_all = null;
    target.rb_new = null;
    target.rb_hot = null;
    target.back = null;
  }
}
