/*
 * Declares the typed handle for the station search layout. Its view fields are an EditText, two
 * ImageViews, a LinearLayout, a RecyclerView and a TextView, and a bindable container variable
 * holds a SearchStationActivity. Every inflate and bind overload resolves
 * R.layout.activity_search_station through DataBindingUtil, using the default binding component
 * unless one is passed. The container reaches mContainer only through the abstract setContainer,
 * and getContainer returns it, or null until it is set.
 */
package com.priritro.zsgj.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.search.SearchStationActivity;

public abstract class ActivitySearchStationBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearchInput;
    @NonNull
    public final ImageView ivSearchClear;
    @NonNull
    public final LinearLayout llSelectSite;
    @NonNull
    public final RecyclerView lvSearchContent;
    @NonNull
    public final TextView tvCancl;
    @NonNull
    public final ImageView tvSearch;
    @Bindable
    protected SearchStationActivity mContainer;

    protected ActivitySearchStationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etSearchInput
        , ImageView ivSearchClear
        , LinearLayout llSelectSite
        , RecyclerView lvSearchContent
        , TextView tvCancl
        , ImageView tvSearch
        ) {
        // Super runs first; the six view references stay fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchInput = etSearchInput;
        this.ivSearchClear = ivSearchClear;
        this.llSelectSite = llSelectSite;
        this.lvSearchContent = lvSearchContent;
        this.tvCancl = tvCancl;
        this.tvSearch = tvSearch;
    }
    public abstract void setContainer(@Nullable SearchStationActivity container);

    @Nullable
    public SearchStationActivity getContainer() {
        return mContainer;
    }

    @NonNull
    public static ActivitySearchStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so any app-wide component set through DataBindingUtil
        // applies.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with attachToRoot true adds the tree to root; with false and a non-null root,
        // root only lends its layout params.
        return (ActivitySearchStationBinding)DataBindingUtil.<ActivitySearchStationBinding>inflate(inflater, R.layout.activity_search_station, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the tree comes back detached and its root layout params are
        // not resolved.
        return (ActivitySearchStationBinding)DataBindingUtil.<ActivitySearchStationBinding>inflate(inflater, R.layout.activity_search_station, null, false, bindingComponent);
    }
    public static ActivitySearchStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchStationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches a binding to a view of this layout that is already inflated.
        return (ActivitySearchStationBinding)bind(bindingComponent, view, R.layout.activity_search_station);
    }
}
