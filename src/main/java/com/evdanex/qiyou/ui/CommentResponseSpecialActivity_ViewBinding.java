/*
 * Connects three clickable views of a CommentResponseSpecialActivity layout, menu, em_gray and
 * btn_commit, to the activity's onClick. This comes after the base binding class has bound its own
 * views. Each listener debounces clicks before forwarding the clicked view, and the activity's
 * switch branches on that view. unbind detaches and drops the views once, then unbinds the base.
 */
package com.evdanex.qiyou.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class CommentResponseSpecialActivity_ViewBinding extends CommentResponseBaseActivity_ViewBinding {
    private CommentResponseSpecialActivity target;

    private View menuView;
    private View emGrayView;
    private View btnCommitView;

    public CommentResponseSpecialActivity_ViewBinding(CommentResponseSpecialActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public CommentResponseSpecialActivity_ViewBinding(final CommentResponseSpecialActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id; the description string is used in
        // that error.
        menuView = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
        view = menuView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = emGrayView =Utils.findRequiredView(source, R.id.em_gray, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = btnCommitView = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first turns a repeated unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        menuView.setOnClickListener(null);
        menuView = null;
        emGrayView.setOnClickListener(null);
        emGrayView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;

        // The base bindings are released last, after this class's listeners are gone.
        super.unbind();
    }
}
