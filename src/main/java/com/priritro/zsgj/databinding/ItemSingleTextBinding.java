/*
 * Declares the typed binding for layout item_single_text. It offers public references to the
 * layout's views, a SearchLineActivity.ItemClickHandler and a BusLine as bindable inputs, and
 * static factories that inflate or attach the layout. The setters are abstract, so a subclass
 * decides how a new value reaches the views, while the getters just return the stored fields.
 * Every factory routes through DataBindingUtil, and the overloads without a DataBindingComponent
 * pass the default one.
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
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.search.SearchLineActivity;

public abstract class ItemSingleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivEndStation;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView ivLineDirection;
    @NonNull
    public final TextView ivStartStation;
    @NonNull
    public final ImageView ivTemporaryChange;
    @NonNull
    public final LinearLayout llLine;
    @NonNull
    public final LinearLayout llR;
    @NonNull
    public final TextView tvSingleText;
    /**
     * Protected so the implementing subclass can write it in its setter; the getter returns the
     * last value set, or null before any set.
     */
    @Bindable
    protected SearchLineActivity.ItemClickHandler mEventHandler;
    @Bindable
    protected BusLine mBusLine;

    /**
     * View references are taken once here and cannot be replaced, since the fields are final;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected ItemSingleTextBinding(DataBindingComponent _bindingComponent, View _root,
                                    int _localFieldCount, TextView ivEndStation, ImageView ivIcon, TextView ivLineDirection, TextView ivStartStation,
                                    ImageView ivTemporaryChange, LinearLayout llLine, LinearLayout llR, TextView tvSingleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEndStation = ivEndStation;
        this.ivIcon = ivIcon;
        this.ivLineDirection = ivLineDirection;
        this.ivStartStation = ivStartStation;
        this.ivTemporaryChange = ivTemporaryChange;
        this.llLine = llLine;
        this.llR = llR;
        this.tvSingleText = tvSingleText;
    }

    public abstract void setEventHandler(@Nullable SearchLineActivity.ItemClickHandler eventHandler);

    @Nullable
    public SearchLineActivity.ItemClickHandler getEventHandler() {
        return mEventHandler;
    }

    public abstract void setBusLine(@Nullable BusLine busLine);

    @Nullable
    public BusLine getBusLine() {
        return mBusLine;
    }

    @NonNull
    public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on R.layout.item_single_text producing a binding of this type; with
        // attachToRoot true the inflated view is added to root.
        return (ItemSingleTextBinding) DataBindingUtil.inflate(inflater, R.layout.item_single_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent layout parameters are not applied and the caller must
        // attach the root view itself.
        return (ItemSingleTextBinding) DataBindingUtil.inflate(inflater, R.layout.item_single_text, null, false, bindingComponent);
    }

    public static ItemSingleTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSingleTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches a binding to a view already inflated from item_single_text; the layout id lets
        // the library pick this binding type.
        return (ItemSingleTextBinding) bind(bindingComponent, view, R.layout.item_single_text);
    }
}
