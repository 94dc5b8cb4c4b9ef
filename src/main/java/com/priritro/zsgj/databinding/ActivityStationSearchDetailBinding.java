/*
 * Abstract binding for activity_station_search_detail: four view fields and a bindable
 * StationSearchBean, with the binding pass left to a subclass. The inflate and bind factories go
 * through DataBindingUtil with this layout id, and getBean returns whatever setBean last stored.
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
import android.widget.ListView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.bean.StationSearchBean;

/**
 * Holder for the detail of a searched station or place: its name, address and the station list.
 */
public abstract class ActivityStationSearchDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivReturn;
    /**
     * This is a ListView, not a RecyclerView, so the adapter set on it must be a ListAdapter.
     */
    @NonNull
    public final ListView lvContent;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvName;
    @Bindable
    protected StationSearchBean mBean;

    /**
     * Assigns the views that the subclass found with mapBindings; they are final and set only
     * once.
     */
    protected ActivityStationSearchDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivReturn
        , ListView lvContent
        , TextView tvAddress
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivReturn = ivReturn;
        this.lvContent = lvContent;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
    }

    /**
     * Subclasses must store the value in mBean, because getBean reads only that field.
     */
    public abstract void setBean(@Nullable StationSearchBean bean);

    @Nullable
    public StationSearchBean getBean() {
        // Null until setBean is called.
        return mBean;
    }

    @NonNull
    public static ActivityStationSearchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component held by DataBindingUtil, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStationSearchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityStationSearchDetailBinding>inflate(inflater, R.layout.activity_station_search_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStationSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStationSearchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the caller adds the binding's root to a view tree itself.
        return DataBindingUtil.<ActivityStationSearchDetailBinding>inflate(inflater, R.layout.activity_station_search_detail, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view of this layout that is already inflated.
     */
    public static ActivityStationSearchDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStationSearchDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view being the root of an activity_station_search_detail layout.
        return (ActivityStationSearchDetailBinding)bind(bindingComponent, view, R.layout.activity_station_search_detail);
    }
}
