/*
 * Shows a LineStationMap's bus line name in tvLineName and exposes the map screen's other views
 * for the activity to drive. Each setter sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the object lock. It writes the text when
 * either the map bit 0x1 or the full-invalidation bit 0x2 is set.
 */
package com.priritro.zsgj.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priritro.zsgj.R;

public class ActivityRealDisplayMapBindingImpl extends ActivityRealDisplayMapBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 (the root layout and tvLineName) are not in this id table; these ids fill
        // slots 2 to 10 of the 11-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_titlebar, 2);
        sViewsWithIds.put(R.id.iv_return, 3);
        sViewsWithIds.put(R.id.tv_end_station, 4);
        sViewsWithIds.put(R.id.map, 5);
        sViewsWithIds.put(R.id.rl_details, 6);
        sViewsWithIds.put(R.id.tv_details_name, 7);
        sViewsWithIds.put(R.id.tv_details_address, 8);
        sViewsWithIds.put(R.id.tv_details_ad, 9);
        sViewsWithIds.put(R.id.iv_go_btn, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRealDisplayMapBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRealDisplayMapBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields here, and each cast must match the view type in
        // the layout or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.baidu.mapapi.map.MapView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLineName.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it rather than
        // mapping the views again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value, and the 0x2 bit alone
                // selects every binding in executeBindings.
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
        // Only variable id 4 belongs to this layout; any other id returns false and changes
        // nothing.
        if (4 == variableId) {
            setLineStationMap((com.priritro.zsgj.module.bus.bean.LineStationMap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLineStationMap(@Nullable com.priritro.zsgj.module.bus.bean.LineStationMap LineStationMap) {
        this.mLineStationMap = LineStationMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are cleared under the lock, a setter that runs during this pass
            // sets its bit again and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priritro.zsgj.module.bus.bean.LineStationMap lineStationMap = mLineStationMap;
        com.priritro.zsgj.module.bus.bean.BusLine lineStationMapBusLine = null;
        java.lang.String tvLineNameBusLineName = null;

        // For example, after setLineStationMap alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the
        // name is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                lineStationMapBusLine = lineStationMap != null ? lineStationMap.getBusLine() : null;

                // A null map or a null bus line yields a null name instead of throwing.
                tvLineNameBusLineName = lineStationMapBusLine != null ? lineStationMapBusLine.getLineName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLineName, tvLineNameBusLineName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (zero fields above), so no field change is ever reported.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lineStationMap
        flag 1 (0x2L): null
    flag mapping end*/
}
