/*
 * Holds the views and the two bindable variables of the item_real_display layout: a TxStationReal
 * data bean and a RealDisplayActivity handler. The setters for both variables are abstract, so a
 * concrete subclass decides how each change reaches the views. The static inflate and bind methods
 * create or attach the binding through DataBindingUtil. When no component is passed, they use
 * DataBindingUtil's default component.
 */
package com.priritro.zsgj.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priritro.zsgj.module.bus.activity.RealDisplayActivity;
import com.priritro.zsgj.module.bus.bean.TxStationReal;

public abstract class ItemRealDisplayBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivCar;
    @NonNull
    public final android.widget.ImageView ivCoon;
    @NonNull
    public final android.widget.ImageView ivCoon1;
    /**
     * Declared as a TextView, so text can be set on it directly.
     */
    @NonNull
    public final android.widget.TextView ivNode;
    @NonNull
    public final android.widget.ImageView ivNode1;
    @NonNull
    public final android.widget.ImageView ivTemporaryChange;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.LinearLayout llRealArea;
    @NonNull
    public final android.widget.TextView tvBusNo;
    /**
     * Declared as an ImageView, so it takes images rather than text.
     */
    @NonNull
    public final android.widget.ImageView tvCount;
    @NonNull
    public final android.widget.TextView tvStationName;
    @NonNull
    public final android.widget.TextView tvStationName1;
    @NonNull
    public final android.widget.TextView tvTime;
    @Bindable
    protected TxStationReal mDataBean;
    @Bindable
    protected RealDisplayActivity.RealDisplayAdapterHandler mEventHandler;

    /**
     * localFieldCount is passed to the base class to size its table of observed fields. The
     * subclass supplies the view references already cast to these types.
     */
    protected ItemRealDisplayBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivCar
        , android.widget.ImageView ivCoon
        , android.widget.ImageView ivCoon1
        , android.widget.TextView ivNode
        , android.widget.ImageView ivNode1
        , android.widget.ImageView ivTemporaryChange
        , android.widget.LinearLayout llContainer
        , android.widget.LinearLayout llRealArea
        , android.widget.TextView tvBusNo
        , android.widget.ImageView tvCount
        , android.widget.TextView tvStationName
        , android.widget.TextView tvStationName1
        , android.widget.TextView tvTime
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivCar = ivCar;
        this.ivCoon = ivCoon;
        this.ivCoon1 = ivCoon1;
        this.ivNode = ivNode;
        this.ivNode1 = ivNode1;
        this.ivTemporaryChange = ivTemporaryChange;
        this.llContainer = llContainer;
        this.llRealArea = llRealArea;
        this.tvBusNo = tvBusNo;
        this.tvCount = tvCount;
        this.tvStationName = tvStationName;
        this.tvStationName1 = tvStationName1;
        this.tvTime = tvTime;
    }
    /**
     * The implementation stores the bean and must schedule a rebind for the row to reflect it.
     */
    public abstract void setDataBean(@Nullable TxStationReal DataBean);
    @Nullable
    public TxStationReal getDataBean() {
        return mDataBean;
    }

    public abstract void setEventHandler(@Nullable RealDisplayActivity.RealDisplayAdapterHandler EventHandler);
    @Nullable
    public RealDisplayActivity.RealDisplayAdapterHandler getEventHandler() {
        return mEventHandler;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemRealDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRealDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because the binding returned for layout item_real_display is of this
        // type.
        return (ItemRealDisplayBinding)DataBindingUtil.<ItemRealDisplayBinding>inflate(inflater, com.priritro.zsgj.R.layout.item_real_display, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRealDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRealDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view is unattached and gets no parent layout
        // parameters.
        return (ItemRealDisplayBinding)DataBindingUtil.<ItemRealDisplayBinding>inflate(inflater, com.priritro.zsgj.R.layout.item_real_display, null, false, bindingComponent);
    }
    public static ItemRealDisplayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRealDisplayBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (ItemRealDisplayBinding)bind(bindingComponent, view, com.priritro.zsgj.R.layout.item_real_display);
    }
}
