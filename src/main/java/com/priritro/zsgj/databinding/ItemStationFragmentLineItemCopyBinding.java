/*
 * Declares the bindable variables and public views of the item_station_fragment_line_item_copy
 * layout, and the static ways to obtain a binding for it. The DataBean and EventHandler variables
 * live here with plain getters. Their setters are abstract, so the concrete subclass can mark its
 * own dirty bits and request a rebind. Every inflate and bind overload ends in DataBindingUtil
 * with this layout, and uses the default binding component when none is given.
 */
package com.priritro.zsgj.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemStationFragmentLineItemCopyBinding extends ViewDataBinding {
  // variables
    @Bindable protected com.priritro.zsgj.module.bus.bean.electronic.DoubleLine mDataBean;
    /**
     * Both variables change only through the abstract setters, and the getters return whatever was
     * last stored, possibly null.
     */
    @Bindable protected com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler mEventHandler;
  // views
    @NonNull
    public final ImageView ivChange;
    @NonNull
    public final ImageView ivTemporaryChange;
    @NonNull
    public final TextView textView3;

    /**
     * The local field count tells the base class how many observable objects the subclass may
     * watch. The three views are stored exactly as passed, so a subclass must supply them in the
     * order ivChange, ivTemporaryChange, textView3.
     */
    protected ItemStationFragmentLineItemCopyBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivChange
        , android.widget.ImageView ivTemporaryChange
        , android.widget.TextView textView3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChange = ivChange;
        this.ivTemporaryChange = ivTemporaryChange;
        this.textView3 = textView3;
    }
    //getters and abstract setters
    public abstract void setDataBean(@Nullable com.priritro.zsgj.module.bus.bean.electronic.DoubleLine DataBean);
    @Nullable
    public com.priritro.zsgj.module.bus.bean.electronic.DoubleLine getDataBean() {
        return mDataBean;
    }
    public abstract void setEventHandler(@Nullable com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler EventHandler);
    @Nullable
    public com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler getEventHandler() {
        return mEventHandler;
    }
  //Static Methods
    @NonNull
    public static ItemStationFragmentLineItemCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless the app installed one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
     * inflated view.
     */
    @NonNull
    public static ItemStationFragmentLineItemCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemStationFragmentLineItemCopyBinding>inflate(inflater, com.priritro.zsgj.R.layout.item_station_fragment_line_item_copy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStationFragmentLineItemCopyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStationFragmentLineItemCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return android.databinding.DataBindingUtil.<ItemStationFragmentLineItemCopyBinding>inflate(inflater, com.priritro.zsgj.R.layout.item_station_fragment_line_item_copy, null, false, bindingComponent);
    }
    public static ItemStationFragmentLineItemCopyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static ItemStationFragmentLineItemCopyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemStationFragmentLineItemCopyBinding)bind(bindingComponent, view, com.priritro.zsgj.R.layout.item_station_fragment_line_item_copy);
    }
}
