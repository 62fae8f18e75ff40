/*
 * Binds CommentSpecialActivity by filling its twelve view fields from the layout. It also routes
 * clicks on menu, em_gray and commit_comment to onClick through debouncing listeners. It
 * implements Unbinder directly, so unlike the response bindings there is no base binding to chain
 * to. Call unbind only once: it nulls the activity's view fields, detaches the three listeners and
 * drops the stored views.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class CommentSpecialActivity_ViewBinding implements Unbinder {
    private CommentSpecialActivity target;

    private View menuView;
    private View emGrayView;
    private View commitCommentView;

    public CommentSpecialActivity_ViewBinding(CommentSpecialActivity target) {
        // The decor view is the search root, so the content layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public CommentSpecialActivity_ViewBinding(final CommentSpecialActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.rc_comment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rc_comment'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", TextView.class);
        // main, scroll and container are only needed as plain Views, so no type check is made.
        target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
        target.scroll = Utils.findRequiredView(source, R.id.scroll, "field 'scroll'");
        target.rc_point_menu = Utils.findRequiredViewAsType(source, R.id.rc_point_menu, "field 'rc_point_menu'", RecyclerView.class);
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
        target.rg_order = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rg_order'", RadioGroup.class);
        target.order_1 = Utils.findRequiredViewAsType(source, R.id.order_1, "field 'order_1'", RadioButton.class);
        target.order_2 = Utils.findRequiredViewAsType(source, R.id.order_2, "field 'order_2'", RadioButton.class);
        target.order_3 = Utils.findRequiredViewAsType(source, R.id.order_3, "field 'order_3'", RadioButton.class);

        View view;
        // The clickable views are kept in fields so unbind can remove their listeners later.
        menuView = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
        view = menuView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = emGrayView = Utils.findRequiredView(source, R.id.em_gray, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = commitCommentView = Utils.findRequiredView(source, R.id.commit_comment, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the activity reachable for nulling its fields after the binding's own
        // reference is cleared.
        CommentSpecialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any later code that touches them
        // throws.
        target.rc_comment = null;
        target.title = null;
        target.et_input = null;
        target.main = null;
        target.scroll = null;
        target.rc_point_menu = null;
        target.container = null;
        target.comment_count = null;
        target.rg_order = null;
        target.order_1 = null;
        target.order_2 = null;
        target.order_3 = null;

        // The listeners are removed so the views no longer call back into the activity.
        menuView.setOnClickListener(null);
        menuView = null;
        emGrayView.setOnClickListener(null);
        emGrayView = null;
        commitCommentView.setOnClickListener(null);
        commitCommentView = null;
    }
}
