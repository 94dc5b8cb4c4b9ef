/*
 * Writes a StationSearchBean into the place row's two text views. setBean and invalidateAll mark
 * mDirtyFlags and request a rebind. executeBindings swaps the flags to zero under the lock and, if
 * either bit was set, copies the name and the extra's address into the texts. A null bean or a
 * null extra yields null texts rather than an exception.
 */
package com.priritro.zsgj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.priritro.zsgj.R;

/**
 * Binds a place row of the station search: name and address.
 */
public class ItemStationSearchPoiBindingImpl extends ItemStationSearchPoiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: the row has no included layout and no view found by id alone, so
        // mapBindings locates all three views from the layout itself.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemStationSearchPoiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStationSearchPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from argument order: tvAddress is slot 2 and tvName is slot 1, with
        // slot 0 being the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Starts with flag 0x2, so the first pass runs before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 13 is accepted; for any other id the method returns false and changes
        // nothing.
        if (13 == variableId) {
            setBean((com.priritro.zsgj.module.bus.bean.StationSearchBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.priritro.zsgj.module.bus.bean.StationSearchBean Bean) {
        // The bean is stored before the bit is set, so the pass that the bit triggers reads it.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed, so changes made inside it after setBean show only after
        // another setBean or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock lets a setBean during the pass
            // set a new bit and schedule its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priritro.zsgj.module.bus.bean.StationSearchBean bean = mBean;
        java.lang.String beanName = null;
        com.priritro.zsgj.module.bus.bean.StationSearchBean.Extra beanExtra = null;
        java.lang.String beanExtraAddress = null;
        boolean beanHasAddress = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.extra
                    beanExtra = bean.getExtra();
                    // read bean.hasAddress()
                    beanHasAddress = bean.hasAddress();
                }


                if (beanExtra != null) {
                    // read bean.extra.address
                    beanExtraAddress = beanExtra.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, beanExtraAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
