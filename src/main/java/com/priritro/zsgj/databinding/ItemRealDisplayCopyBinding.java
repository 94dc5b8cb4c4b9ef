/*
 * Declares the view fields and two bindable variables, a TxStationReal bean and a
 * RealDisplayAdapterHandler, for the item_real_display_copy layout. Subclasses implement the two
 * setters. The constructor receives every view already resolved and stores it once in a final
 * field. The static inflate overloads build the layout through DataBindingUtil, using the default
 * binding component when none is given, and bind wraps a view already inflated from that layout.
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
import com.priritro.zsgj.module.bus.activity.RealDisplayActivity;
import com.priritro.zsgj.module.bus.bean.TxStationReal;

public abstract class ItemRealDisplayCopyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCar;
    @NonNull
    public final ImageView ivCoon;
    @NonNull
    public final TextView ivNode;
    @NonNull
    public final ImageView ivNode1;
    @NonNull
    public final ImageView ivTemporaryChange;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llRealArea;
    @NonNull
    public final TextView tvBusNo;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvStationName;
    @NonNull
    public final TextView tvStationName1;
    @NonNull
    public final TextView tvTime;
    @Bindable
    protected TxStationReal mDataBean;
    @Bindable
    protected RealDisplayActivity.RealDisplayAdapterHandler mEventHandler;

    /**
     * Views must be passed in exactly this parameter order. Several share a type, so a swapped
     * argument would still compile but would bind the wrong view.
     */
    protected ItemRealDisplayCopyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCar
        , ImageView ivCoon
        , TextView ivNode
        , ImageView ivNode1
        , ImageView ivTemporaryChange
        , LinearLayout llContainer
        , LinearLayout llRealArea
        , TextView tvBusNo
        , TextView tvCount
        , TextView tvStationName
        , TextView tvStationName1
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCar = ivCar;
        this.ivCoon = ivCoon;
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
     * Left abstract, so each concrete binding decides how storing the bean marks its views for
     * rebinding.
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
     * Uses DataBindingUtil.getDefaultComponent(), which is null unless the app installed a default
     * component.
     */
    @NonNull
    public static ItemRealDisplayCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRealDisplayCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRealDisplayCopyBinding)DataBindingUtil.<ItemRealDisplayCopyBinding>inflate(inflater, R.layout.item_real_display_copy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRealDisplayCopyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent with attachToRoot false inflates the view without attaching it and without
     * layout params from a parent.
     */
    @NonNull
    public static ItemRealDisplayCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRealDisplayCopyBinding)DataBindingUtil.<ItemRealDisplayCopyBinding>inflate(inflater, R.layout.item_real_display_copy, null, false, bindingComponent);
    }
    public static ItemRealDisplayCopyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an item_real_display_copy layout; the cast to this type relies
     * on that.
     */
    public static ItemRealDisplayCopyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRealDisplayCopyBinding)bind(bindingComponent, view, R.layout.item_real_display_copy);
    }
}
