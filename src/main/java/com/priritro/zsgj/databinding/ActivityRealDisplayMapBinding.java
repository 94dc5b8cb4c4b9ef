/*
 * Declares the view fields and the inflate and bind entry points for the real-time display map
 * layout, leaving variable handling to a subclass. The constructor receives each view already
 * located and keeps it in a public final field. setLineStationMap is abstract, so the subclass
 * decides how a new LineStationMap marks views for refresh, while getLineStationMap returns the
 * stored value.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.bean.LineStationMap;

/**
 * Callers hold this abstract type; DataBindingUtil returns the concrete subclass for the layout.
 */
public abstract class ActivityRealDisplayMapBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGoBtn;
    @NonNull
    public final ImageView ivReturn;
    @NonNull
    public final MapView map;
    @NonNull
    public final RelativeLayout rlDetails;
    @NonNull
    public final RelativeLayout rlTitlebar;
    @NonNull
    public final TextView tvDetailsAd;
    @NonNull
    public final TextView tvDetailsAddress;
    @NonNull
    public final TextView tvDetailsName;
    @NonNull
    public final TextView tvEndStation;
    @NonNull
    public final TextView tvLineName;
    // variables
    @Bindable
    protected LineStationMap mLineStationMap;

    /**
     * localFieldCount tells the base binding how many observable slots the subclass may register.
     */
    protected ActivityRealDisplayMapBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView ivGoBtn
        , ImageView ivReturn
        , MapView map
        , RelativeLayout rlDetails
        , RelativeLayout rlTitlebar
        , TextView tvDetailsAd
        , TextView tvDetailsAddress
        , TextView tvDetailsName
        , TextView tvEndStation
        , TextView tvLineName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivGoBtn = ivGoBtn;
        this.ivReturn = ivReturn;
        this.map = map;
        this.rlDetails = rlDetails;
        this.rlTitlebar = rlTitlebar;
        this.tvDetailsAd = tvDetailsAd;
        this.tvDetailsAddress = tvDetailsAddress;
        this.tvDetailsName = tvDetailsName;
        this.tvEndStation = tvEndStation;
        this.tvLineName = tvLineName;
    }
    /**
     * The subclass must store the value in mLineStationMap for getLineStationMap to return it.
     */
    public abstract void setLineStationMap(@Nullable LineStationMap LineStationMap);
    @Nullable
    public LineStationMap getLineStationMap() {
        return mLineStationMap;
    }

    @NonNull
    public static ActivityRealDisplayMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads differ only in whether a parent and binding component are given; missing
        // ones become the default component, or no parent and no attach.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRealDisplayMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRealDisplayMapBinding)DataBindingUtil.inflate(inflater, R.layout.activity_real_display_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRealDisplayMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRealDisplayMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRealDisplayMapBinding)DataBindingUtil.inflate(inflater, R.layout.activity_real_display_map, null, false, bindingComponent);
    }
    /**
     * Binds to a view tree that is already inflated; the view must come from
     * activity_real_display_map, since the result is cast to this type.
     */
    public static ActivityRealDisplayMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRealDisplayMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRealDisplayMapBinding)bind(bindingComponent, view, R.layout.activity_real_display_map);
    }
}
