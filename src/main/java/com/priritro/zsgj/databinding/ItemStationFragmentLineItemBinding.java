/*
 * Binds the item_station_fragment_line_item layout to a DoubleLine bean and a child event handler,
 * and exposes four of its views directly. The setters are abstract, so a concrete subclass stores
 * the values and refreshes the views; the getters only return the protected fields. Every static
 * inflate and bind overload uses that one layout id, and when none is passed it uses the default
 * DataBindingComponent.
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
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler;
import com.priritro.zsgj.module.bus.bean.electronic.DoubleLine;

public abstract class ItemStationFragmentLineItemBinding extends ViewDataBinding {
    /**
     * Views found by id in the layout; each is assigned once in the constructor and never
     * reassigned.
     */
    @NonNull
    public final ImageView ivChange;
    @NonNull
    public final ImageView ivChange1;
    @NonNull
    public final ImageView ivTemporaryChange;
    @NonNull
    public final TextView textView3;
    /**
     * Protected so that a subclass setter can write it; null is allowed and is returned unchanged
     * by the getter.
     */
    @Bindable
    protected DoubleLine mDataBean;
    @Bindable
    protected BusStationChildExpendHandler mEventHandler;

    /**
     * The local field count sizes the base class's table of observed fields for the subclass.
     */
    protected ItemStationFragmentLineItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                 ImageView ivChange, ImageView ivChange1, ImageView ivTemporaryChange, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChange = ivChange;
        this.ivChange1 = ivChange1;
        this.ivTemporaryChange = ivTemporaryChange;
        this.textView3 = textView3;
    }

    public abstract void setEventHandler(@Nullable BusStationChildExpendHandler eventHandler);

    @Nullable
    public BusStationChildExpendHandler getEventHandler() {
        return mEventHandler;
    }

    public abstract void setDataBean(@Nullable DoubleLine dataBean);

    @Nullable
    public DoubleLine getDataBean() {
        return mDataBean;
    }

    @NonNull
    public static ItemStationFragmentLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so binding adapters registered through
        // DataBindingUtil.setDefaultComponent take effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStationFragmentLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root and attachToRoot arguments behave as in LayoutInflater.inflate.
        return (ItemStationFragmentLineItemBinding) DataBindingUtil.<ItemStationFragmentLineItemBinding>inflate(inflater, R.layout.item_station_fragment_line_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemStationFragmentLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStationFragmentLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the returned root is not added to any view group.
        return (ItemStationFragmentLineItemBinding) DataBindingUtil.<ItemStationFragmentLineItemBinding>inflate(inflater, R.layout.item_station_fragment_line_item, null, false, bindingComponent);
    }

    public static ItemStationFragmentLineItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStationFragmentLineItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from item_station_fragment_line_item; the layout
        // id tells the library which binding to build.
        return (ItemStationFragmentLineItemBinding) bind(bindingComponent, view, R.layout.item_station_fragment_line_item);
    }
}
