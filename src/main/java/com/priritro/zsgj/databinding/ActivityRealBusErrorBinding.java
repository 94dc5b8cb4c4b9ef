/*
 * Typed view holder for activity_real_bus_error, exposing its EditText and TextView as final
 * fields together with a RealBusLoseErrorActivity variable. Static inflate and bind overloads
 * create or attach an instance through DataBindingUtil, and the concrete subclass supplies the
 * views and the setter.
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
import android.widget.EditText;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.activity.RealBusLoseErrorActivity;

public abstract class ActivityRealBusErrorBinding extends ViewDataBinding {
    /**
     * Variable returned by getBusErrorHandler and set through the subclass's setBusErrorHandler.
     */
    @Bindable
    protected RealBusLoseErrorActivity mBusErrorHandler;

    @NonNull
    public final EditText eInput;

    @NonNull
    public final TextView tvSetBtn;

    /**
     * Views arrive already resolved from the inflated root; _localFieldCount goes to
     * ViewDataBinding for its observable-field tracking.
     */
    protected ActivityRealBusErrorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            EditText eInput, TextView tvSetBtn) {
        super( _bindingComponent, _root, _localFieldCount);
        this.eInput = eInput;
        this.tvSetBtn = tvSetBtn;
    }

    public abstract void setBusErrorHandler(@Nullable RealBusLoseErrorActivity busErrorHandler);

    @Nullable
    public RealBusLoseErrorActivity getBusErrorHandler() {
        return mBusErrorHandler;
    }

    /**
     * Uses the default DataBindingComponent; root and attachToRoot follow LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityRealBusErrorBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRealBusErrorBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is needed because DataBindingUtil returns the binding it resolves for the
        // layout id.
        return (ActivityRealBusErrorBinding)DataBindingUtil.<ActivityRealBusErrorBinding>inflate(inflater, R.layout.activity_real_bus_error, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRealBusErrorBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRealBusErrorBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRealBusErrorBinding)DataBindingUtil.<ActivityRealBusErrorBinding>inflate(inflater, R.layout.activity_real_bus_error, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from activity_real_bus_error rather than inflating a new one.
     */
    public static ActivityRealBusErrorBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRealBusErrorBinding bind(@android.support.annotation.NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The inherited bind resolves the binding for this layout id, and the result is cast to
        // this type.
        return (ActivityRealBusErrorBinding)bind(bindingComponent, view, R.layout.activity_real_bus_error);
    }
}
