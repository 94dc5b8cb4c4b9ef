/*
 * Declares the typed handle for the station-error layout: three public view fields, a bindable
 * event-handler variable and static factories. Every inflate and bind overload ends in
 * DataBindingUtil with R.layout.activity_real_station_error, so the object returned is the
 * concrete binding the library maps to that layout. Overloads without a component pass the default
 * one. The handler reaches mEventHandler only through the abstract setEventHandler.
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
import com.priritro.zsgj.module.bus.activity.RealStationErrorActivity;

public abstract class ActivityRealStationErrorBinding extends ViewDataBinding {
    @NonNull
    public final EditText eInput;
    @NonNull
    public final EditText edCorrect;
    @NonNull
    public final TextView tvSetBtn;
    @Bindable
    protected RealStationErrorActivity mEventHandler;

    protected ActivityRealStationErrorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText eInput
        , EditText edCorrect
        , TextView tvSetBtn
        ) {
        // The super call must come first; the view references are final and stay fixed for the
        // binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.eInput = eInput;
        this.edCorrect = edCorrect;
        this.tvSetBtn = tvSetBtn;
    }
    /**
     * Each implementation decides whether setting the handler also marks a dirty bit and schedules
     * a rebind.
     */
    public abstract void setEventHandler(@Nullable RealStationErrorActivity eventHandler);

    @Nullable
    public RealStationErrorActivity getEventHandler() {
        return mEventHandler;
    }

    @NonNull
    public static ActivityRealStationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot true adds the tree to root; with false and a non-null root,
        // root is only used for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRealStationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRealStationErrorBinding)DataBindingUtil.<ActivityRealStationErrorBinding>inflate(inflater, R.layout.activity_real_station_error, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRealStationErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRealStationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the tree comes back detached and its root layout params are
        // not resolved against a container.
        return (ActivityRealStationErrorBinding)DataBindingUtil.<ActivityRealStationErrorBinding>inflate(inflater, R.layout.activity_real_station_error, null, false, bindingComponent);
    }
    public static ActivityRealStationErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRealStationErrorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view of this layout that is already inflated instead of inflating a new one.
        return (ActivityRealStationErrorBinding)bind(bindingComponent, view, R.layout.activity_real_station_error);
    }
}
