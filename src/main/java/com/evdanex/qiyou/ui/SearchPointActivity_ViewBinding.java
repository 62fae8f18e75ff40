/*
 * Connects SearchPointActivity's annotated fields and its search button click to views found under
 * a root view, and releases them in unbind. The constructor looks up each required id and casts it
 * to its field's type. The button gets a debouncing listener that calls target.onClick with no
 * argument. unbind throws if it is called a second time.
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

public class SearchPointActivity_ViewBinding implements Unbinder {
    private SearchPointActivity target;

    private View view7f0907c9;

    public SearchPointActivity_ViewBinding(SearchPointActivity target) {
        // The window's decor view is the root, so ids are looked up across the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public SearchPointActivity_ViewBinding(final SearchPointActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a mismatched
        // layout fails at bind time.
        target.rc_hot = Utils.findRequiredViewAsType(source, R.id.rc_hot, "field \'rc_hot\'", RecyclerView.class);
        target.rc_search = Utils.findRequiredViewAsType(source, R.id.rc_search, "field \'rc_search\'", RecyclerView.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field \'no_data\'", TextView.class);
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field \'et_input\'", EditText.class);
        target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field \'tv_hot\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method \'onClick\'");
        view7f0907c9 = view;
        // Clicks arriving in quick succession are collapsed into one call of onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SearchPointActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rc_hot = null;
        target.rc_search = null;
        target.no_data = null;
        target.et_input = null;
        target.tv_hot = null;

        // Clearing the listener removes the button's path back to the activity through target.
        view7f0907c9.setOnClickListener(null);
        view7f0907c9 = null;
    }
}
