/*
 * Declares the typed handle for the bus-error report layout: six view fields, three bindable
 * variables and static factories. The variables are a ReportBusErrorActivity event handler, a
 * BusLine and a BusLineStation. All inflate and bind overloads resolve
 * R.layout.activity_report_bus_error through DataBindingUtil and use the default binding component
 * when none is given. Values enter through the three abstract setters, and the plain getters
 * return whatever was last set, null included.
 */
package com.priritro.zsgj.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.activity.ReportBusErrorActivity;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.BusLineStation;

public abstract class ActivityReportBusErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBusNumber;
    @NonNull
    public final TextView tvBusTo;
    @NonNull
    public final TextView tvCurrentStation;
    /**
     * These three fields are LinearLayout rows; the concrete binding uses them as click targets
     * for reportError.
     */
    @NonNull
    public final LinearLayout tvDisplayError;
    @NonNull
    public final LinearLayout tvErrorStation;
    @NonNull
    public final LinearLayout tvSoftError;
    @Bindable
    protected ReportBusErrorActivity mEventHandler;
    @Bindable
    protected BusLine mBusLine;
    @Bindable
    protected BusLineStation mBusLineStation;

    /**
     * The parameter order must match the subclass's super call, which passes views by slot index.
     */
    protected ActivityReportBusErrorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvBusNumber
        , TextView tvBusTo
        , TextView tvCurrentStation
        , LinearLayout tvDisplayError
        , LinearLayout tvErrorStation
        , LinearLayout tvSoftError
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBusNumber = tvBusNumber;
        this.tvBusTo = tvBusTo;
        this.tvCurrentStation = tvCurrentStation;
        this.tvDisplayError = tvDisplayError;
        this.tvErrorStation = tvErrorStation;
        this.tvSoftError = tvSoftError;
    }
    /**
     * In the concrete class, each setter stores its value, marks its own dirty bit, notifies
     * observers and schedules a rebind.
     */
    public abstract void setEventHandler(@Nullable ReportBusErrorActivity eventHandler);
    public abstract void setBusLine(@Nullable BusLine busLine);
    public abstract void setBusLineStation(@Nullable BusLineStation busLineStation);

    @Nullable
    public ReportBusErrorActivity getEventHandler() {
        return mEventHandler;
    }

    @Nullable
    public BusLine getBusLine() {
        return mBusLine;
    }

    @Nullable
    public BusLineStation getBusLineStation() {
        // Returns null until setBusLineStation has been called with a value.
        return mBusLineStation;
    }

    @NonNull
    public static ActivityReportBusErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportBusErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with attachToRoot true adds the tree to root; with false and a non-null root,
        // root is only used for layout params.
        return (ActivityReportBusErrorBinding)DataBindingUtil.<ActivityReportBusErrorBinding>inflate(inflater, R.layout.activity_report_bus_error, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReportBusErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportBusErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the tree comes back detached and its root layout params are
        // not resolved.
        return (ActivityReportBusErrorBinding)DataBindingUtil.<ActivityReportBusErrorBinding>inflate(inflater, R.layout.activity_report_bus_error, null, false, bindingComponent);
    }
    public static ActivityReportBusErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReportBusErrorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches a binding to a view of this layout that is already inflated.
        return (ActivityReportBusErrorBinding)bind(bindingComponent, view, R.layout.activity_report_bus_error);
    }
}
