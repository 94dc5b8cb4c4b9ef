/*
 * Declares the typed holder for bus_fragment_station: a search trigger, a radio group with history
 * and nearby buttons, the station list, and an empty-state block with its image and text. A
 * BusStationFragment container is the only variable. The concrete subclass supplies setContainer
 * and uses the container to attach click and tab listeners. The static factories inflate or bind
 * that layout through DataBindingUtil and cast the result to this type.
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
import com.priritro.zsgj.module.bus.fragment.BusStationFragment;

/**
 * Holder for the station tab: search entry, history/nearby tabs, the station list and the empty
 * hint.
 */
public abstract class BusFragmentStationBinding extends ViewDataBinding {
    /**
     * The empty-state group, exposed together with its image and text as separate fields.
     */
    @NonNull
    public final LinearLayout llCollectionNoData;
    @NonNull
    public final ImageView llCollectionNoDataImg;
    @NonNull
    public final TextView llCollectionNoDataText;
    @NonNull
    public final ListView lvContent;
    @NonNull
    public final RadioButton rbStationHistory;
    @NonNull
    public final RadioButton rbStationNear;
    /**
     * The subclass installs the container's tab listener here, so checking either radio button
     * reaches onTabChanged.
     */
    @NonNull
    public final RadioGroup rgStation;
    /**
     * The subclass wires clicks on this text to the container's doSearch.
     */
    @NonNull
    public final TextView tvSearch;
    /**
     * This stays null until setContainer is called, and while it is null the subclass installs no
     * listeners.
     */
    @Bindable
    protected BusStationFragment mContainer;

    protected BusFragmentStationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llCollectionNoData
        , ImageView llCollectionNoDataImg
        , TextView llCollectionNoDataText
        , ListView lvContent
        , RadioButton rbStationHistory
        , RadioButton rbStationNear
        , RadioGroup rgStation
        , TextView tvSearch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCollectionNoData = llCollectionNoData;
        this.llCollectionNoDataImg = llCollectionNoDataImg;
        this.llCollectionNoDataText = llCollectionNoDataText;
        this.lvContent = lvContent;
        this.rbStationHistory = rbStationHistory;
        this.rbStationNear = rbStationNear;
        this.rgStation = rgStation;
        this.tvSearch = tvSearch;
    }

    public abstract void setContainer(@Nullable BusStationFragment container);

    @Nullable
    public BusStationFragment getContainer() {
        return mContainer;
    }

    @NonNull
    public static BusFragmentStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BusFragmentStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BusFragmentStationBinding>inflate(inflater, R.layout.bus_fragment_station, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BusFragmentStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BusFragmentStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and no attach, so the fragment must return or add the root
        // view itself.
        return DataBindingUtil.<BusFragmentStationBinding>inflate(inflater, R.layout.bus_fragment_station, null, false, bindingComponent);
    }
    public static BusFragmentStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BusFragmentStationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view is the root of a bus_fragment_station layout.
        return (BusFragmentStationBinding)bind(bindingComponent, view, R.layout.bus_fragment_station);
    }
}
