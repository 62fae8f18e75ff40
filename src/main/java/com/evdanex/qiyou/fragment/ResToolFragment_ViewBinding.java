/*
 * Copies views of the fragment's inflated layout into its fields and wires one click handler, then
 * clears both again on unbind. The constructor looks up six required views by id, casting each to
 * its field's type, so a missing id or wrong type fails at bind time rather than later. The
 * tv_update_more1 view is kept in a field of this object only so unbind can detach its listener.
 * unbind may run once per binding; a second call throws.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.widget.AppComNesdScroll;

public class ResToolFragment_ViewBinding implements Unbinder {
    private ResToolFragment target;

    private View tvUpdateMore1;

    public ResToolFragment_ViewBinding(ResToolFragment target, View source) {
        this.target = target;

        target.rc_res_tool1 = Utils.findRequiredViewAsType(source, R.id.rc_res_tool1, "field 'rc_res_tool1'", RecyclerView.class);
        target.rc_cate = Utils.findRequiredViewAsType(source, R.id.rc_cate, "field 'rc_cate'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.sc_root = Utils.findRequiredViewAsType(source, R.id.sc_root, "field 'sc_root'", AppComNesdScroll.class);
        target.end_cate_name = Utils.findRequiredViewAsType(source, R.id.end_cate_name, "field 'end_cate_name'", TextView.class);
        target.rc_end_cate_res = Utils.findRequiredViewAsType(source, R.id.rc_end_cate_res, "field 'rc_end_cate_res'", RecyclerView.class);
        // Only the click listener is needed here, so the view is fetched uncast; the description
        // string is what appears in the error if the id is absent.
        View view = Utils.findRequiredView(source, R.id.tv_update_more1, "method 'onClick'");
        tvUpdateMore1 = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before the main
        // thread has finished handling the first, then forwards the view to the fragment's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    }

    @Override
    public void unbind() {
        ResToolFragment target = this.target;
        // A null target means unbind already ran; throwing makes a double unbind visible instead
        // of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rc_res_tool1 = null;
        target.rc_cate = null;
        target.refresh = null;
        target.sc_root = null;
        target.end_cate_name = null;
        target.rc_end_cate_res = null;

        // Detaching the listener drops the anonymous class's reference to the fragment so the view
        // no longer keeps it reachable.
        tvUpdateMore1.setOnClickListener(null);
        tvUpdateMore1 = null;
    }
}
