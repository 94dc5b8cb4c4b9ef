/*
 * Declares the station row's single name view and bindable bean; the subclass implements setBean
 * and fills the view. All inflate and bind overloads go through DataBindingUtil with
 * item_station_search_station. The ones without a component use the default, and the ones without
 * a parent inflate detached.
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
 * Holder for a station row of the station search: the station name.
 */
public abstract class ItemStationSearchStationBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    /**
     * Set through setBean in the subclass; getBean returns it as is, and it is null until a bean
     * is set.
     */
    @Bindable
    protected StationSearchBean mBean;

    protected ItemStationSearchStationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // tvName is final and set once here; it is the view the subclass writes the bean's name
        // into.
        this.tvName = tvName;
    }

    /**
     * Implementations store the bean in mBean and request a rebind, so tvName follows it.
     */
    public abstract void setBean(@Nullable StationSearchBean bean);

    @Nullable
    public StationSearchBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemStationSearchStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStationSearchStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemStationSearchStationBinding>inflate(inflater, R.layout.item_station_search_station, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStationSearchStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStationSearchStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes from the XML are dropped; pass a parent
        // when they matter.
        return DataBindingUtil.<ItemStationSearchStationBinding>inflate(inflater, R.layout.item_station_search_station, null, false, bindingComponent);
    }
    public static ItemStationSearchStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemStationSearchStationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from item_station_search_station.
        return (ItemStationSearchStationBinding)bind(bindingComponent, view, R.layout.item_station_search_station);
    }
}
