/*
 * Declares the typed holder for one item_station_search row: the row container, a type icon, the
 * name and address texts and a delete icon. A StationSearchBean is its single bindable variable,
 * read back through getBean and written by the concrete subclass's setBean. The static factories
 * inflate or bind the row layout through DataBindingUtil and cast the result to this type.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.bean.StationSearchBean;

/**
 * Holder for one station search row: type icon, name, address and the delete icon of a history
 * entry.
 */
public abstract class ItemStationSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvName;
    /**
     * This stays null until setBean is called. A holder reused for another row keeps the previous
     * bean until setBean is called again.
     */
    @Bindable
    protected StationSearchBean mBean;

    protected ItemStationSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDelete
        , ImageView ivIcon
        , LinearLayout llContainer
        , TextView tvAddress
        , TextView tvName
        ) {
        // The parent constructor runs first, so these view fields are still unset while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivIcon = ivIcon;
        this.llContainer = llContainer;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
    }

    public abstract void setBean(@Nullable StationSearchBean bean);

    @Nullable
    public StationSearchBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemStationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With the list as root and attachToRoot false, layout parameters come from the parent
        // without adding the row to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemStationSearchBinding>inflate(inflater, R.layout.item_station_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStationSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the row gets no layout parameters generated from a parent.
        return DataBindingUtil.<ItemStationSearchBinding>inflate(inflater, R.layout.item_station_search, null, false, bindingComponent);
    }
    public static ItemStationSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemStationSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from item_station_search.
        return (ItemStationSearchBinding)bind(bindingComponent, view, R.layout.item_station_search);
    }
}
