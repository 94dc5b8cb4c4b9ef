/*
 * Typed view holder for the activity_bus_station_line layout, exposing its ListView, ImageView,
 * SmartRefreshLayout, LinearLayout and TextView as final fields and keeping a
 * BusStationLineListActivity variable. The static inflate and bind overloads create or attach an
 * instance for that layout through DataBindingUtil, and the concrete subclass supplies the views
 * and the setter.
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
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.activity.BusStationLineListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityBusStationLineBinding extends ViewDataBinding {
    /**
     * Variable returned by getBusStationLine and written by the subclass's setBusStationLine.
     */
    @Bindable
    protected BusStationLineListActivity mBusStationLine;

    @NonNull
    public final ListView busStationLineListview;

    @NonNull
    public final ImageView ivReturn;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout rlTitlebar;

    @NonNull
    public final TextView tvLineName;

    /**
     * Receives views that the subclass has already looked up from the inflated root;
     * _localFieldCount is passed through to ViewDataBinding for its observable-field tracking.
     */
    protected ActivityBusStationLineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ListView busStationLineListview, ImageView ivReturn, SmartRefreshLayout refreshLayout,
            LinearLayout rlTitlebar, TextView tvLineName) {
        super( _bindingComponent, _root, _localFieldCount);
        this.busStationLineListview = busStationLineListview;
        this.ivReturn = ivReturn;
        this.refreshLayout = refreshLayout;
        this.rlTitlebar = rlTitlebar;
        this.tvLineName = tvLineName;
    }

    /**
     * Implemented by the concrete subclass; the getter below reads the field it sets.
     */
    public abstract void setBusStationLine(@Nullable BusStationLineListActivity busStationLine);

    @Nullable
    public BusStationLineListActivity getBusStationLine() {
        return mBusStationLine;
    }

    /**
     * Inflates with the default DataBindingComponent; root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityBusStationLineBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusStationLineBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id, so the result is cast to
        // this type.
        return (ActivityBusStationLineBinding)DataBindingUtil.<ActivityBusStationLineBinding>inflate(inflater, R.layout.activity_bus_station_line, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBusStationLineBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Without a parent the view is inflated detached, and its root layout parameters are not
        // resolved against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusStationLineBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBusStationLineBinding)DataBindingUtil.<ActivityBusStationLineBinding>inflate(inflater, R.layout.activity_bus_station_line, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from activity_bus_station_line instead of inflating a
     * new one.
     */
    public static ActivityBusStationLineBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBusStationLineBinding bind(@android.support.annotation.NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBusStationLineBinding)bind(bindingComponent, view, R.layout.activity_bus_station_line);
    }
}
