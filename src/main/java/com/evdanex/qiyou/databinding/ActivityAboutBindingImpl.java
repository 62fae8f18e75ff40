/*
 * Concrete binding for activity_about that maps the layout's views into an indexed array and
 * writes the bound Kf item into them. setData stores the item, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the dirty bits, fills tvPhone and tvQq from the
 * item, and fills version from PhoneUtil.getVersionName().
 */
package com.evdanex.qiyou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.util.PhoneUtil;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 4 to 7. Slots 0 to 3
        // hold the root and the three text views, which are located through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 4);
        sViewsWithIds.put(R.id.ll_agree, 5);
        sViewsWithIds.put(R.id.ll_call_phone, 6);
        sViewsWithIds.put(R.id.ll_call_qq, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is fixed by the layout: 4 is the header, 5 to 7 are the rows, 2 is
        // tvPhone, 3 is tvQq and 1 is version.
        super(bindingComponent, root, 0
            , (com.evdanex.qiyou.widget.HeaderView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhone.setTag(null);
        this.tvQq.setTag(null);
        this.version.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It also passes the 0x3 test in executeBindings, so
                // a single pass rewrites all three texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.evdanex.qiyou.entity.Kf) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.evdanex.qiyou.entity.Kf Data) {
        this.mData = Data;
        synchronized(this) {
            // Only bit 0x1 is set here, so the next pass rewrites tvPhone and tvQq and leaves the
            // version text unchanged.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setData that arrives during
            // this pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdanex.qiyou.entity.Kf data = mData;
        java.lang.String dataKfPhone = null;
        java.lang.String dataKfQq = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null, both strings stay null, which clears tvPhone and tvQq.
                if (data != null) {
                    // read data.kf_phone
                    dataKfPhone = data.getKf_phone();
                    // read data.kf_qq
                    dataKfQq = data.getKf_qq();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, dataKfPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQq, dataKfQq);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The version name is read only when bit 0x2 is set, not after a plain setData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.version, PhoneUtil.getVersionName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
