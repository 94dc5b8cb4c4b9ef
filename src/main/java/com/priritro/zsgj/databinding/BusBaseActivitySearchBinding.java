/*
 * Holds typed references to the views of the bus_base_activity_search layout and a bindable
 * SearchLineActivity container, so callers use fields instead of looking views up by id. Every
 * inflate overload ends in DataBindingUtil.inflate with that layout, and the default binding
 * component is used when none is passed. The bind overloads wrap a view that is already inflated.
 * A subclass locates the views and passes them to the constructor, and it implements setContainer,
 * so it decides what happens when the container changes.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.search.SearchLineActivity;

import support.widget.rowview.NoScrollListView;

public abstract class BusBaseActivitySearchBinding extends ViewDataBinding {

    /**
     * Container that the layout's binding expressions read. It stays null until setContainer runs,
     * which is why getContainer is marked nullable.
     */
    @Bindable
    protected SearchLineActivity mContainer;
    @NonNull
    public final EditText etSearchInput;
    @NonNull
    public final ImageView ivDele;
    @NonNull
    public final ImageView ivFa;
    @NonNull
    public final ImageView ivSearchClear;
    @NonNull
    public final LinearLayout llAddressUpdata;
    @NonNull
    public final FrameLayout llMain;
    @NonNull
    public final LinearLayout llMapLocation;
    @NonNull
    public final LinearLayout llMyLocation;
    @NonNull
    public final LinearLayout llUserAddress;
    @NonNull
    public final NoScrollListView lvAddressHistory;
    @NonNull
    public final NoScrollListView lvSeachHistory;
    @NonNull
    public final NoScrollListView lvSearchContent;
    @NonNull
    public final RelativeLayout rlDeleBg;
    @NonNull
    public final TextView tvHomeAddress;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvWorkAddress;

    /**
     * Receives each view after the subclass has located it and stores it once in a final field.
     * _localFieldCount is passed unchanged to ViewDataBinding, which uses it to track observable
     * fields.
     */
    protected BusBaseActivitySearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etSearchInput
        , ImageView ivDele
        , ImageView ivFa
        , ImageView ivSearchClear
        , LinearLayout llAddressUpdata
        , FrameLayout llMain
        , LinearLayout llMapLocation
        , LinearLayout llMyLocation
        , LinearLayout llUserAddress
        , NoScrollListView lvAddressHistory
        , NoScrollListView lvSeachHistory
        , NoScrollListView lvSearchContent
        , RelativeLayout rlDeleBg
        , TextView tvHomeAddress
        , TextView tvSearch
        , TextView tvWorkAddress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchInput = etSearchInput;
        this.ivDele = ivDele;
        this.ivFa = ivFa;
        this.ivSearchClear = ivSearchClear;
        this.llAddressUpdata = llAddressUpdata;
        this.llMain = llMain;
        this.llMapLocation = llMapLocation;
        this.llMyLocation = llMyLocation;
        this.llUserAddress = llUserAddress;
        this.lvAddressHistory = lvAddressHistory;
        this.lvSeachHistory = lvSeachHistory;
        this.lvSearchContent = lvSearchContent;
        this.rlDeleBg = rlDeleBg;
        this.tvHomeAddress = tvHomeAddress;
        this.tvSearch = tvSearch;
        this.tvWorkAddress = tvWorkAddress;
    }
    /**
     * Abstract, so the implementing class decides whether storing a new container also marks the
     * binding dirty and schedules a rebind.
     */
    public abstract void setContainer(@Nullable SearchLineActivity container);
    @Nullable
    public SearchLineActivity getContainer() {
        return mContainer;
    }
    @NonNull
    public static BusBaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no root, the view is inflated detached (root null, attachToRoot false), so the
        // caller must add getRoot() to a parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BusBaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.bus_base_activity_search, null, false, component);
    }

    @NonNull
    public static BusBaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BusBaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is false, root only supplies layout params. When it is true, the
        // inflated view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.bus_base_activity_search, root, attachToRoot, component);
    }
    public static BusBaseActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BusBaseActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The base bind call reads the view's layout tag and builds the matching binding. The cast
        // holds only for views inflated from bus_base_activity_search.
        return (BusBaseActivitySearchBinding)bind(component, view, R.layout.bus_base_activity_search);
    }
}
