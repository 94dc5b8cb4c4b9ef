/*
 * Keeps one station search row in step with a StationSearchBean. setBean and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, reads the bean once, and writes the name, address, icon and both
 * visibilities. Either bit runs the same full pass, so every view is rewritten whatever changed.
 * The constructor ends with invalidateAll, so even before a bean is set the views get null texts
 * and false visibilities.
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
 * Binds one station search row: a station or place icon by type, the name, the address while the
 * bean has one, and the delete icon for history entries.
 */
public class ItemStationSearchBindingImpl extends ItemStationSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_container has no binding expression, so it is found through this id map. It is stored
        // in slot 5 of the bindings array, which the constructor hands to the base class as its
        // LinearLayout argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemStationSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5; slot 0 is the root LinearLayout, kept as mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStationSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivDelete.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit. That is harmless because
                // 0x2 alone already makes executeBindings rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so the binding counts as pending from construction
            // until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the only one this row takes; any other id leaves the binding untouched
        // and returns false so the caller can tell.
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
        // mBean is stored before the flag is set, so any pass started by the flag reads the new
        // bean; a null bean is accepted and blanks the row.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the bean is observed, so editing a bean that is already set does not
        // refresh the row; set it again or call invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setBean that arrives during the pass
            // sets a fresh bit and gets its own pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priritro.zsgj.module.bus.bean.StationSearchBean bean = mBean;
        java.lang.String beanName = null;
        com.priritro.zsgj.module.bus.bean.StationSearchBean.Extra beanExtra = null;
        java.lang.String beanExtraAddress = null;
        boolean beanHasAddress = false;
        int beanType = 0;
        boolean beanTypeStationSearchBeanTYPESTATION = false;
        android.graphics.drawable.Drawable beanTypeStationSearchBeanTYPESTATIONIvIconAndroidDrawableBusStationSelectedIconIvIconAndroidDrawableLocationIcon = null;
        boolean beanHistory = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every local keeps its default: null texts, false visibilities
                // and type 0.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.extra
                    beanExtra = bean.getExtra();
                    // read bean.hasAddress()
                    beanHasAddress = bean.hasAddress();
                }


                // Address text and address visibility come from separate reads, extra.address and
                // hasAddress(). The text is therefore written even when the view is hidden, and a
                // null extra leaves it null.
                if (beanExtra != null) {
                    // read bean.extra.address
                    beanExtraAddress = beanExtra.getAddress();
                }

                // A null bean leaves beanType at 0, so it gets location_icon unless TYPE_STATION
                // itself equals 0.
                if (bean != null) {
                    // read bean.type
                    beanType = bean.getType();
                    // read bean.history
                    beanHistory = bean.isHistory();
                }


                // read bean.type == StationSearchBean.TYPE_STATION
                beanTypeStationSearchBeanTYPESTATION = (beanType) == (com.priritro.zsgj.module.bus.bean.StationSearchBean.TYPE_STATION);
                // read bean.type == StationSearchBean.TYPE_STATION ? @drawable/bus_station_selected_icon : @drawable/location_icon
                beanTypeStationSearchBeanTYPESTATIONIvIconAndroidDrawableBusStationSelectedIconIvIconAndroidDrawableLocationIcon = ((beanTypeStationSearchBeanTYPESTATION) ? (getDrawableFromResource(ivIcon, R.drawable.bus_station_selected_icon)) : (getDrawableFromResource(ivIcon, R.drawable.location_icon)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ivDelete follows isHistory alone; a null bean passes false.
            com.priritro.zsgj.common.databinding.BindingAdapterUtil.visibility(this.ivDelete, beanHistory);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, beanTypeStationSearchBeanTYPESTATIONIvIconAndroidDrawableBusStationSelectedIconIvIconAndroidDrawableLocationIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, beanExtraAddress);
            com.priritro.zsgj.common.databinding.BindingAdapterUtil.visibility(this.tvAddress, beanHasAddress);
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
