/*
 * Declares the place row's views and bindable bean, leaving setBean and the binding pass to the
 * subclass. Every static inflate and bind overload ends in DataBindingUtil with
 * item_station_search_poi. The overloads without a component pass the default one, and those
 * without a parent inflate detached, with attachToRoot false.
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
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.bean.StationSearchBean;

/**
 * Holder for a place row of the station search: name and address.
 */
public abstract class ItemStationSearchPoiBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvName;
    /**
     * Written by setBean in the subclass; getBean returns the last bean set, or null before any.
     */
    @Bindable
    protected StationSearchBean mBean;

    protected ItemStationSearchPoiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvAddress
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
        this.tvName = tvName;
    }

    /**
     * Implementations must store the bean in mBean and schedule a rebind, or the texts keep their
     * old values.
     */
    public abstract void setBean(@Nullable StationSearchBean bean);

    @Nullable
    public StationSearchBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemStationSearchPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStationSearchPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemStationSearchPoiBinding>inflate(inflater, R.layout.item_station_search_poi, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStationSearchPoiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStationSearchPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes from the XML are dropped; use the overload
        // with a parent when they matter.
        return DataBindingUtil.<ItemStationSearchPoiBinding>inflate(inflater, R.layout.item_station_search_poi, null, false, bindingComponent);
    }
    public static ItemStationSearchPoiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemStationSearchPoiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view was inflated from item_station_search_poi.
        return (ItemStationSearchPoiBinding)bind(bindingComponent, view, R.layout.item_station_search_poi);
    }
}
