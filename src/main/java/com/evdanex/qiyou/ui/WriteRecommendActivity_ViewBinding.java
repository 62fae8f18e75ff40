/*
 * Looks up views in a WriteRecommendActivity's layout, stores them in the activity's fields and
 * sends clicks on four views to the activity's single onClick method, and unbind undoes both. The
 * one-argument constructor passes the window's decor view as the search root to the two-argument
 * constructor, which does the work. Each required lookup throws if the id is absent or the view
 * has the wrong type, and the quoted description names the field or method in the error. unbind
 * works once per binding; a second call throws.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.RoundImageView;

public class WriteRecommendActivity_ViewBinding implements Unbinder {
  private WriteRecommendActivity target;

  /**
   * This and the three View fields below keep each clickable view so unbind can remove its
   * listener after the target's fields are cleared.
   */
  private View descView;

  private View commitView;

  private View tvAgreeView;

  private View backCView;

  public WriteRecommendActivity_ViewBinding(WriteRecommendActivity target) {
    // The decor view covers the whole window, so this only finds the views once the activity's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  public WriteRecommendActivity_ViewBinding(final WriteRecommendActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // desc is both a field and a click source, so it is found untyped, then cast, and the raw View
    // is kept for the listener.
    view = Utils.findRequiredView(source, R.id.desc, "field 'desc' and method 'onClick'");
    target.desc = Utils.castView(view, R.id.desc, "field 'desc'", TextView.class);
    descView = view;
    // All four listeners call the same onClick, so the activity must tell the views apart by v,
    // such as by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.game_head = Utils.findRequiredViewAsType(source, R.id.game_head, "field 'game_head'", RoundImageView.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.phone_type = Utils.findRequiredViewAsType(source, R.id.phone_type, "field 'phone_type'", TextView.class);
    target.rb0 = Utils.findRequiredViewAsType(source, R.id.rb0, "field 'rb0'", CheckBox.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", CheckBox.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", CheckBox.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", CheckBox.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", CheckBox.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", TextView.class);
    target.no_read_count = Utils.findRequiredViewAsType(source, R.id.no_read_count, "field 'no_read_count'", TextView.class);
    // tv_agree and back_c only need click handling, so neither is stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_c, "method 'onClick'");
    backCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WriteRecommendActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.title = null;
    target.desc = null;
    target.game_head = null;
    target.game_name = null;
    target.phone_type = null;
    target.rb0 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.ll_root = null;
    target.commit = null;
    target.et_input = null;
    target.no_read_count = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity, from views that may outlive this binding.
    descView.setOnClickListener(null);
    descView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    backCView.setOnClickListener(null);
    backCView = null;
  }
}
