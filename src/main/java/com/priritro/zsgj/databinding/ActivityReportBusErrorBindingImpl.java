/*
 * Fills the bus-error report views from three variables. The line name and a converted destination
 * come from BusLine, the current station text comes from BusLineStation, and one shared click
 * listener calling reportError goes on all three error rows. Each setter stores its value, ORs its
 * own bit (0x1 handler, 0x2 line, 0x4 station) into mDirtyFlags, notifies observers and requests a
 * rebind. executeBindings clears the flags under the lock and refreshes only the groups whose bit,
 * or the full-invalidation bit 0x8, is set.
 */
package com.priritro.zsgj.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priritro.zsgj.module.bus.activity.ReportBusErrorActivity;

public class ActivityReportBusErrorBindingImpl extends ActivityReportBusErrorBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills slots 0 to 6 only from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mEventHandlerReportErrorAndroidViewViewOnClickListener;

    public ActivityReportBusErrorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityReportBusErrorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order: tvDisplayError is slot 5 while tvErrorStation is slot
        // 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBusNumber.setTag(null);
        this.tvBusTo.setTag(null);
        this.tvCurrentStation.setTag(null);
        this.tvDisplayError.setTag(null);
        this.tvErrorStation.setTag(null);
        this.tvSoftError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, and every mask below (0x9, 0xa, 0xc) includes
                // it, so it refreshes all three groups.
                mDirtyFlags = 0x8L;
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
        // Ids 26, 6 and 24 route to the handler, line and station setters; any unknown id returns
        // false.
        if (26 == variableId) {
            setEventHandler((com.priritro.zsgj.module.bus.activity.ReportBusErrorActivity) variable);
        }
        else if (6 == variableId) {
            setBusLine((com.priritro.zsgj.module.bus.bean.BusLine) variable);
        }
        else if (24 == variableId) {
            setBusLineStation((com.priritro.zsgj.module.bus.bean.BusLineStation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.priritro.zsgj.module.bus.activity.ReportBusErrorActivity EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setBusLine(@Nullable com.priritro.zsgj.module.bus.bean.BusLine BusLine) {
        this.mBusLine = BusLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setBusLineStation(@Nullable com.priritro.zsgj.module.bus.bean.BusLineStation BusLineStation) {
        this.mBusLineStation = BusLineStation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so one pass works on a consistent set of values even if
        // a setter runs meanwhile.
        com.priritro.zsgj.module.bus.activity.ReportBusErrorActivity eventHandler = mEventHandler;
        com.priritro.zsgj.module.bus.bean.BusLine busLine = mBusLine;
        com.priritro.zsgj.module.bus.bean.BusLineStation busLineStation = mBusLineStation;
        java.lang.String busLineStationBindingConversionUtilConverCurrentStationJavaLangStringComGjcxZsgjModuleBusBeanBusLineStationBusLineStation = null;
        android.view.View.OnClickListener eventHandlerReportErrorAndroidViewViewOnClickListener = null;
        java.lang.String busLineBindingConversionUtilConverToStationJavaLangStringComGjcxZsgjModuleBusBeanBusLineBusLine = null;
        java.lang.String busLineLineName = null;

        // 0x9 is the handler bit 0x1 plus the full bit 0x8. A null handler leaves the listener
        // null, which clears the rows' click listeners below.
        if ((dirtyFlags & 0x9L) != 0) {

                
                // The listener object is created once and then reused; setValue swaps in the
                // current handler.
                if (eventHandler != null) {
                    // read eventHandler::reportError
                    eventHandlerReportErrorAndroidViewViewOnClickListener = (((mEventHandlerReportErrorAndroidViewViewOnClickListener == null) ? (mEventHandlerReportErrorAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerReportErrorAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        // 0xa is the line bit 0x2 plus 0x8. For example, setBusLine alone gives 0x2, and 0x2 & 0xa
        // = 2, so the number and destination update while the station text (0xc) is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
                // read com.priritro.zsgj.common.databinding.BindingConversionUtil.converToStation(busLine)
                busLineBindingConversionUtilConverToStationJavaLangStringComGjcxZsgjModuleBusBeanBusLineBusLine = com.priritro.zsgj.common.databinding.BindingConversionUtil.converToStation(busLine);
                // read busLine.lineName
                busLineLineName = (busLine) != null ? busLine.getLineName() : null;
        }
        // 0xc is the station bit 0x4 plus 0x8; converCurrentStation receives the station even when
        // it is null.
        if ((dirtyFlags & 0xcL) != 0) {
                // read com.priritro.zsgj.common.databinding.BindingConversionUtil.converCurrentStation(busLineStation)
                busLineStationBindingConversionUtilConverCurrentStationJavaLangStringComGjcxZsgjModuleBusBeanBusLineStationBusLineStation = com.priritro.zsgj.common.databinding.BindingConversionUtil.converCurrentStation(busLineStation);
        }
        // View writes use the same masks as the reads, so each view is touched only when its
        // source or the full bit is dirty.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusNumber, busLineLineName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusTo, busLineBindingConversionUtilConverToStationJavaLangStringComGjcxZsgjModuleBusBeanBusLineBusLine);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentStation, busLineStationBindingConversionUtilConverCurrentStationJavaLangStringComGjcxZsgjModuleBusBeanBusLineStationBusLineStation);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // All three rows share one listener, so each row calls the same reportError and passes
            // in the clicked view.
            this.tvDisplayError.setOnClickListener(eventHandlerReportErrorAndroidViewViewOnClickListener);
            this.tvErrorStation.setOnClickListener(eventHandlerReportErrorAndroidViewViewOnClickListener);
            this.tvSoftError.setOnClickListener(eventHandlerReportErrorAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so field changes never trigger a rebind.
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ReportBusErrorActivity value;
        /**
         * Returns null for a null handler, so executeBindings then sets a null click listener on
         * the rows.
         */
        public OnClickListenerImpl setValue(ReportBusErrorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler stored by the last setValue.
            this.value.reportError(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): busLine
        flag 2 (0x4L): busLineStation
        flag 3 (0x8L): null
    flag mapping end*/
}
