/*
 * Declares the view fields and three bindable variables of a favourite-line list row. It also
 * offers static factories that either inflate the fav_item_list_real layout or bind to a view
 * already inflated from it. The setters are abstract, so the concrete subclass stores each value,
 * marks it dirty and schedules a rebind, while the getters here just return the stored field.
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
import com.priritro.zsgj.module.bus.adapter.BusRealAdapter;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.module.bus.fragment.BusRealFragment;

public abstract class FavItemListRealBinding extends ViewDataBinding {

    /**
     * These fields are written only through the subclass setters and are read by the getters below
     * and by the subclass when it binds.
     */
    @Bindable
    protected LineStationMap mDataBean;
    @Bindable
    protected BusRealFragment.ItemEventHandler mEventHandler;
    @Bindable
    protected BusRealAdapter mAdapter;

    /**
     * The subclass passes views already pulled from the layout's bindings array; localFieldCount
     * tells the base class how many observable objects may be watched.
     */
    protected FavItemListRealBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView ivDeleteFav
        , ImageView ivTemporaryChange
        , LinearLayout linearLayout1
        , TextView tvEndStation
        , TextView tvLineName
        , TextView tvNearbyStation
        , TextView tvStartStation
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivDeleteFav = ivDeleteFav;
        this.ivTemporaryChange = ivTemporaryChange;
        this.linearLayout1 = linearLayout1;
        this.tvEndStation = tvEndStation;
        this.tvLineName = tvLineName;
        this.tvNearbyStation = tvNearbyStation;
        this.tvStartStation = tvStartStation;
    }
    @NonNull
    public final ImageView ivDeleteFav;
    @NonNull
    public final ImageView ivTemporaryChange;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final TextView tvEndStation;
    @NonNull
    public final TextView tvLineName;
    @NonNull
    public final TextView tvNearbyStation;
    @NonNull
    public final TextView tvStartStation;

    /**
     * Implementations store the bean and schedule a rebind instead of touching the views directly.
     */
    public abstract void setDataBean(@Nullable LineStationMap dataBean);
    @Nullable
    public LineStationMap getDataBean() {
        return mDataBean;
    }

    public abstract void setEventHandler(@Nullable BusRealFragment.ItemEventHandler eventHandler);
    @Nullable
    public BusRealFragment.ItemEventHandler getEventHandler() {
        return mEventHandler;
    }

    public abstract void setAdapter(@Nullable BusRealAdapter adapter);
    @Nullable
    public BusRealAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static FavItemListRealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FavItemListRealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout resource producing this binding type.
        return (FavItemListRealBinding)DataBindingUtil.<FavItemListRealBinding>inflate(inflater, R.layout.fav_item_list_real, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FavItemListRealBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the root view to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FavItemListRealBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FavItemListRealBinding)DataBindingUtil.<FavItemListRealBinding>inflate(inflater, R.layout.fav_item_list_real, null, false, bindingComponent);
    }
    /**
     * Binds an existing view inflated from fav_item_list_real, using the default component.
     */
    public static FavItemListRealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FavItemListRealBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the library check the view and pick the matching binding class.
        return (FavItemListRealBinding)bind(bindingComponent, view, R.layout.fav_item_list_real);
    }
}
