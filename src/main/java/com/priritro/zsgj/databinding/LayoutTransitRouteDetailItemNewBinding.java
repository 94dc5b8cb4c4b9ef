/*
 * Declares the views of a route step block from layout_transit_route_detail_item_new, plus its
 * bindable RouteLineAdapterBean; the subclass supplies setDataBean and the pass that fills the
 * views. The static inflate and bind overloads all go through DataBindingUtil with that layout.
 * The ones without a component use the default, and the ones without a parent inflate detached.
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
import com.priritro.zsgj.module.bus.bean.RouteLineAdapterBean;

/**
 * Holder for one route step block: its icon, the step container and the transfer start name.
 */
public abstract class LayoutTransitRouteDetailItemNewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    /**
     * Exposed as a LinearLayout so callers can work with the step container directly; this class
     * binds nothing into it.
     */
    @NonNull
    public final LinearLayout llRouteStepContainer;
    @NonNull
    public final TextView tvStepDetail;
    /**
     * Written by setDataBean in the subclass; getDataBean returns it unchanged, and it is null
     * before the first call.
     */
    @Bindable
    protected RouteLineAdapterBean mDataBean;

    protected LayoutTransitRouteDetailItemNewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , LinearLayout llRouteStepContainer
        , TextView tvStepDetail
        ) {
        // The three views are assigned once here and never replaced, so they stay valid for the
        // binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.llRouteStepContainer = llRouteStepContainer;
        this.tvStepDetail = tvStepDetail;
    }

    /**
     * Implementations store the bean in mDataBean and request a rebind.
     */
    public abstract void setDataBean(@Nullable RouteLineAdapterBean dataBean);

    @Nullable
    public RouteLineAdapterBean getDataBean() {
        return mDataBean;
    }

    @NonNull
    public static LayoutTransitRouteDetailItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTransitRouteDetailItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutTransitRouteDetailItemNewBinding>inflate(inflater, R.layout.layout_transit_route_detail_item_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutTransitRouteDetailItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTransitRouteDetailItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes are dropped; use an overload with a parent
        // when they matter.
        return DataBindingUtil.<LayoutTransitRouteDetailItemNewBinding>inflate(inflater, R.layout.layout_transit_route_detail_item_new, null, false, bindingComponent);
    }
    public static LayoutTransitRouteDetailItemNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTransitRouteDetailItemNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from layout_transit_route_detail_item_new.
        return (LayoutTransitRouteDetailItemNewBinding)bind(bindingComponent, view, R.layout.layout_transit_route_detail_item_new);
    }
}
