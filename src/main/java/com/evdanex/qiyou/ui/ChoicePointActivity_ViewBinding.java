/*
 * ButterKnife binding for ChoicePointActivity. It finds the five required views by id and assigns
 * them to the activity's fields. It routes debounced clicks on tv_search and choice_my_point to
 * the activity's single onClick, which tells them apart by id. unbind nulls the fields and
 * detaches both listeners, and throws if called after the bindings are cleared.
 */
package com.evdanex.qiyou.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class ChoicePointActivity_ViewBinding implements Unbinder {
    private ChoicePointActivity target;

    /**
     * Holds the tv_search view, since it has no field on the activity, so unbind can detach its
     * listener.
     */
    private View view7f0907c9;
    /**
     * Holds the choice_my_point view for the same reason.
     */
    private View view7f0900ce;

    public ChoicePointActivity_ViewBinding(ChoicePointActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChoicePointActivity_ViewBinding(final ChoicePointActivity target, View source) {
        this.target = target;

        View view;
        target.rc_hot = Utils.findRequiredViewAsType(source, R.id.rc_hot, "field 'rc_hot'", RecyclerView.class);
        target.rc_search = Utils.findRequiredViewAsType(source, R.id.rc_search, "field 'rc_search'", RecyclerView.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
        target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view7f0907c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choice_my_point, "method 'onClick'");
        view7f0900ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChoicePointActivity target = this.target;
        // target is nulled on the first unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rc_hot = null;
        target.rc_search = null;
        target.no_data = null;
        target.et_input = null;
        target.tv_hot = null;

        view7f0907c9.setOnClickListener(null);
        view7f0907c9 = null;
        view7f0900ce.setOnClickListener(null);
        view7f0900ce = null;
    }
}
