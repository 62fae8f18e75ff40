/*
 * Extends the base activity's binding for CommentResponseRecActivity by giving the menu, em_gray
 * and btn_commit views a debouncing click listener that forwards to the activity's onClick. The
 * parent constructor runs first with the same source view. unbind detaches these listeners before
 * handing over to the parent's unbind.
 */
package com.evdanex.qiyou.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class CommentResponseRecActivity_ViewBinding extends CommentResponseBaseActivity_ViewBinding {
    private CommentResponseRecActivity target;

    private View menuView;
    private View emGrayView;
    private View btnCommitView;

    public CommentResponseRecActivity_ViewBinding(CommentResponseRecActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommentResponseRecActivity_ViewBinding(final CommentResponseRecActivity target, View source) {
        // super must come first in a constructor; it performs the parent's bindings on the same
        // source.
        super(target, source);

        this.target = target;

        View view;
        // Each view is kept so that unbind can later remove its listener.
        view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.em_gray, "method 'onClick'");
        emGrayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here, before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        menuView.setOnClickListener(null);
        menuView = null;
        emGrayView.setOnClickListener(null);
        emGrayView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;

        // The parent unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
