/*
 * Binds the item_station_fragment layout to three variables and exposes three of its views
 * directly. The variables are an event handler, an adapter and a station bean. The setters are
 * abstract, so a concrete subclass decides how a new value is stored and how the views are
 * refreshed; the getters here only return the protected fields. All static inflate and bind
 * overloads pass the same layout id to DataBindingUtil or ViewDataBinding.bind, and use the
 * default DataBindingComponent when none is given.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.adapter.BusStationExpendAdapter;
import com.priritro.zsgj.module.bus.adapter.handler.BusStationExpendHandler;
import com.priritro.zsgj.module.bus.bean.electronic.ElectronicStationBean;

public abstract class ItemStationFragmentBinding extends ViewDataBinding {
    /**
     * Views found by id in the layout; each is final and is assigned once in the constructor.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivCollection;
    @NonNull
    public final TextView tvStationName;
    /**
     * Protected so the subclass's setters can write it; the matching getter returns whatever was
     * last set, null included.
     */
    @Bindable
    protected BusStationExpendAdapter mAdapter;
    @Bindable
    protected ElectronicStationBean mDataBean;
    @Bindable
    protected BusStationExpendHandler mEventHandler;

    /**
     * The local field count tells the base class how many observable fields the subclass will
     * track.
     */
    protected ItemStationFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         ImageView imageView, ImageView ivCollection, TextView tvStationName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.ivCollection = ivCollection;
        this.tvStationName = tvStationName;
    }

    public abstract void setEventHandler(@Nullable BusStationExpendHandler eventHandler);

    @Nullable
    public BusStationExpendHandler getEventHandler() {
        return mEventHandler;
    }

    public abstract void setAdapter(@Nullable BusStationExpendAdapter adapter);

    @Nullable
    public BusStationExpendAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setDataBean(@Nullable ElectronicStationBean dataBean);

    @Nullable
    public ElectronicStationBean getDataBean() {
        return mDataBean;
    }

    @NonNull
    public static ItemStationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so binding adapters registered through
        // DataBindingUtil.setDefaultComponent apply to this inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root and attachToRoot arguments behave as in LayoutInflater.inflate; the cast
        // assumes the library returns this binding type for this layout id.
        return (ItemStationFragmentBinding) DataBindingUtil.<ItemStationFragmentBinding>inflate(inflater, R.layout.item_station_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemStationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, so the returned root is not added to any
        // view group.
        return (ItemStationFragmentBinding) DataBindingUtil.<ItemStationFragmentBinding>inflate(inflater, R.layout.item_station_fragment, null, false, bindingComponent);
    }

    public static ItemStationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStationFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from item_station_fragment; the layout id passed
        // here tells the library which binding to build.
        return (ItemStationFragmentBinding) bind(bindingComponent, view, R.layout.item_station_fragment);
    }
}
