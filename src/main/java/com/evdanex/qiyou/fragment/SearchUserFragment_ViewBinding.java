/*
 * Copies the user list's RecyclerView and empty-state TextView from the layout into the fragment,
 * failing at bind time if either id is missing or mistyped; unbind nulls them and throws if it
 * runs twice.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdanex.qiyou.R;

public class SearchUserFragment_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; its null value is what makes a repeated unbind throw.
     */
    private SearchUserFragment target;

    public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
        this.target = target;

        target.rc_compat = Utils.findRequiredViewAsType(source, R.id.rc_compat, "field 'rc_compat'", RecyclerView.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchUserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rc_compat = null;
        target.no_data = null;
    }
}
