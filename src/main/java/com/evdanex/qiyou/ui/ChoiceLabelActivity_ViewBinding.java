/*
 * ButterKnife binding for ChoiceLabelActivity. The constructor finds each required view by id
 * under the decor view or the given source, casts it into the matching field, and routes the
 * commit view's debounced clicks to onClick. unbind nulls those fields and detaches the click
 * listener. A second unbind throws, because target is cleared on the first.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.FlowLayout;

public class ChoiceLabelActivity_ViewBinding implements Unbinder {
    private ChoiceLabelActivity target;

    /**
     * Keeps the commit view so that unbind can remove its click listener after the field is
     * cleared.
     */
    private View view7f0900e9;

    public ChoiceLabelActivity_ViewBinding(ChoiceLabelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceLabelActivity_ViewBinding(final ChoiceLabelActivity target, View source) {
        this.target = target;

        View view;
        target.fl_game = Utils.findRequiredViewAsType(source, R.id.fl_game, "field 'fl_game'", FlowLayout.class);
        target.fl_app = Utils.findRequiredViewAsType(source, R.id.fl_app, "field 'fl_app'", FlowLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
        view7f0900e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tag_choice = Utils.findRequiredViewAsType(source, R.id.tag_choice, "field 'tag_choice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChoiceLabelActivity target = this.target;
        // The null target shows unbind has already run, so repeat calls fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_game = null;
        target.fl_app = null;
        target.title = null;
        target.commit = null;
        target.tag_choice = null;

        view7f0900e9.setOnClickListener(null);
        view7f0900e9 = null;
    }
}
