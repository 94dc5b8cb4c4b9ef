/*
 * Typed view holder for the activity_fav_list layout, exposing its image views, linear layouts,
 * list view, three radio buttons, radio group and three text views as final fields along with a
 * FavListActivity variable. Static inflate and bind overloads create or attach an instance through
 * DataBindingUtil for R.layout.activity_fav_list, and the concrete subclass fills the fields and
 * implements setFavList.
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
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.user.FavListActivity;

public abstract class ActivityFavListBinding extends ViewDataBinding {
    /**
     * Variable read through getFavList; the subclass uses it as the target of the radio group's
     * checked-change listener.
     */
    @Bindable
    protected FavListActivity mFavList;

    @NonNull
    public final ImageView ivReturn;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llFavNoData;

    @NonNull
    public final ImageView llFavNoDataImg;

    @NonNull
    public final ListView lvFavlist;

    @NonNull
    public final RadioButton rbFavBus;

    @NonNull
    public final RadioButton rbStationBusFav;

    @NonNull
    public final RadioButton rbStationNearFav;

    /**
     * Radio group on which the implementing class installs the listener bound to mFavList.
     */
    @NonNull
    public final RadioGroup rgStationFav;

    @NonNull
    public final TextView tvBackup;

    @NonNull
    public final TextView tvRestore;

    @NonNull
    public final TextView tvTitleMain;

    /**
     * Views arrive already resolved by the subclass in this exact parameter order; swapping two
     * arguments of the same type would still compile but bind the wrong view.
     */
    protected ActivityFavListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView ivReturn, LinearLayout llContainer, LinearLayout llFavNoData, ImageView llFavNoDataImg,
            ListView lvFavlist, RadioButton rbFavBus, RadioButton rbStationBusFav, RadioButton rbStationNearFav,
            RadioGroup rgStationFav, TextView tvBackup, TextView tvRestore, TextView tvTitleMain) {
        super( _bindingComponent, _root, _localFieldCount);
        this.ivReturn = ivReturn;
        this.llContainer = llContainer;
        this.llFavNoData = llFavNoData;
        this.llFavNoDataImg = llFavNoDataImg;
        this.lvFavlist = lvFavlist;
        this.rbFavBus = rbFavBus;
        this.rbStationBusFav = rbStationBusFav;
        this.rbStationNearFav = rbStationNearFav;
        this.rgStationFav = rgStationFav;
        this.tvBackup = tvBackup;
        this.tvRestore = tvRestore;
        this.tvTitleMain = tvTitleMain;
    }

    /**
     * Implemented by the subclass, which also schedules a rebind so the listener follows the new
     * value.
     */
    public abstract void setFavList(@Nullable FavListActivity favList);

    @Nullable
    public FavListActivity getFavList() {
        return mFavList;
    }

    /**
     * Uses the default DataBindingComponent; root and attachToRoot follow LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityFavListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFavListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is needed because DataBindingUtil resolves the binding class from the layout id
        // at runtime.
        return (ActivityFavListBinding)DataBindingUtil.<ActivityFavListBinding>inflate(inflater, R.layout.activity_fav_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFavListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFavListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFavListBinding)DataBindingUtil.<ActivityFavListBinding>inflate(inflater, R.layout.activity_fav_list, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from activity_fav_list using the default component.
     */
    public static ActivityFavListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFavListBinding bind(@android.support.annotation.NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The inherited bind resolves the binding for this layout id, and the result is cast to
        // this type.
        return (ActivityFavListBinding)bind(bindingComponent, view, R.layout.activity_fav_list);
    }
}
