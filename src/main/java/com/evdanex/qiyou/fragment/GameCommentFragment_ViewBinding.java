/*
 * Binds GameCommentFragment's views by id from the inflated layout and wires the btn_goto_write
 * click to the fragment's onClick; unbind undoes both. Each findRequired call fails when the id is
 * missing or of the wrong type, and names the field or method in its message. target and
 * btnGotoWriteView are kept only so unbind can null the fields and detach the listener.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class GameCommentFragment_ViewBinding implements Unbinder {
  private GameCommentFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View btnGotoWriteView;

  /**
   * source is the root view searched for every id, so it must already hold the inflated layout.
   */
  public GameCommentFragment_ViewBinding(final GameCommentFragment target, View source) {
    this.target = target;

    target.rc_comment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rc_comment'", RecyclerView.class);
    target.rb0 = Utils.findRequiredViewAsType(source, R.id.rb0, "field 'rb0'", CheckBox.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", CheckBox.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", CheckBox.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", CheckBox.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", CheckBox.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
    target.item_2 = Utils.findRequiredViewAsType(source, R.id.item_2, "field 'item_2'", TextView.class);
    target.p_1 = Utils.findRequiredViewAsType(source, R.id.p_1, "field 'p_1'", ProgressBar.class);
    target.p_2 = Utils.findRequiredViewAsType(source, R.id.p_2, "field 'p_2'", ProgressBar.class);
    target.p_3 = Utils.findRequiredViewAsType(source, R.id.p_3, "field 'p_3'", ProgressBar.class);
    target.p_4 = Utils.findRequiredViewAsType(source, R.id.p_4, "field 'p_4'", ProgressBar.class);
    target.p_5 = Utils.findRequiredViewAsType(source, R.id.p_5, "field 'p_5'", ProgressBar.class);
    target.item_3 = Utils.findRequiredViewAsType(source, R.id.item_3, "field 'item_3'", LinearLayout.class);
    target.rg_order = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rg_order'", RadioGroup.class);
    target.order_1 = Utils.findRequiredViewAsType(source, R.id.order_1, "field 'order_1'", RadioButton.class);
    target.order_2 = Utils.findRequiredViewAsType(source, R.id.order_2, "field 'order_2'", RadioButton.class);
    target.order_3 = Utils.findRequiredViewAsType(source, R.id.order_3, "field 'order_3'", RadioButton.class);
    // The button has no field on the fragment; it is looked up only to attach the listener.
    View view = Utils.findRequiredView(source, R.id.btn_goto_write, "method 'onClick'");
    btnGotoWriteView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread's next
    // loop pass, so a quick double tap does not open the writer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GameCommentFragment target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_comment = null;
    target.rb0 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.ll_root = null;
    target.comment_count = null;
    target.item_2 = null;
    target.p_1 = null;
    target.p_2 = null;
    target.p_3 = null;
    target.p_4 = null;
    target.p_5 = null;
    target.item_3 = null;
    target.rg_order = null;
    target.order_1 = null;
    target.order_2 = null;
    target.order_3 = null;

    btnGotoWriteView.setOnClickListener(null);
    btnGotoWriteView = null;
  }
}
