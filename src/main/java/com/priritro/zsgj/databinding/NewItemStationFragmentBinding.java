/*
 * Base binding for the new_item_station_fragment layout: it exposes the station name TextView and
 * holds three bindable variables, an ElectronicStationBean, a NewBusStationExpendAdapter and a
 * BusStationExpendHandler. Their setters are abstract, to be supplied by a concrete subclass,
 * while the getters return the stored fields. The static inflate overloads build the view tree
 * from the layout resource through DataBindingUtil, and bind wraps a view that is already
 * inflated. Each overload uses the default DataBindingComponent when none is passed.
 */
package com.priritro.zsgj.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priritro.zsgj.module.bus.adapter.NewBusStationExpendAdapter;
import com.priritro.zsgj.module.bus.adapter.handler.BusStationExpendHandler;
import com.priritro.zsgj.module.bus.bean.electronic.ElectronicStationBean;

public abstract class NewItemStationFragmentBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final TextView tvStationName;
    // variables
    @Bindable
    protected ElectronicStationBean mDataBean;
    @Bindable
    protected NewBusStationExpendAdapter mAdapter;
    @Bindable
    protected BusStationExpendHandler mEventHandler;

    /**
     * localFieldCount sets how many observable-field slots the base class reserves, and
     * tvStationName arrives already cast from the subclass.
     */
    protected NewItemStationFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvStationName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvStationName = tvStationName;
    }
    /**
     * The getter only returns what this setter stored; it performs no binding of its own.
     */
    public abstract void setDataBean(@Nullable ElectronicStationBean dataBean);
    @Nullable
    public ElectronicStationBean getDataBean() {
        return mDataBean;
    }

    public abstract void setAdapter(@Nullable NewBusStationExpendAdapter adapter);
    @Nullable
    public NewBusStationExpendAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setEventHandler(@Nullable BusStationExpendHandler eventHandler);
    @Nullable
    public BusStationExpendHandler getEventHandler() {
        return mEventHandler;
    }

    @NonNull
    public static NewItemStationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component, so any binding adapters registered there
        // apply.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewItemStationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return android.databinding.DataBindingUtil.<NewItemStationFragmentBinding>inflate(inflater, com.priritro.zsgj.R.layout.new_item_station_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewItemStationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewItemStationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is added to one.
        return android.databinding.DataBindingUtil.<NewItemStationFragmentBinding>inflate(inflater, com.priritro.zsgj.R.layout.new_item_station_fragment, null, false, bindingComponent);
    }
    public static NewItemStationFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NewItemStationFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from new_item_station_fragment.
        return (NewItemStationFragmentBinding)bind(bindingComponent, view, com.priritro.zsgj.R.layout.new_item_station_fragment);
    }
}
