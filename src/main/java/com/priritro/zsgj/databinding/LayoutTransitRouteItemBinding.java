/*
 * Base binding for the layout_transit_route_item layout: it exposes the seven views the layout
 * names by id and holds two bindable variables, a RouteLineAdapterBean and the detail activity's
 * TransitEventHandler. The setters are abstract; LayoutTransitRouteItemBindingImpl implements them
 * by storing the value, setting a dirty bit and requesting a rebind. The getters return the stored
 * fields. The static inflate overloads build the view tree from the layout resource through
 * DataBindingUtil, and bind wraps a view that is already inflated. Each overload uses the default
 * DataBindingComponent when none is passed.
 */
package com.priritro.zsgj.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity;
import com.priritro.zsgj.module.bus.bean.RouteLineAdapterBean;

public abstract class LayoutTransitRouteItemBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final TextView ivExpend;
    @NonNull
    public final ImageView ivShowInMap;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout llDetailContainer;
    @NonNull
    public final RelativeLayout llRight;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvNoticeTitle;
    // variables
    @Bindable
    protected RouteLineAdapterBean mDataBean;
    @Bindable
    protected TransitRouteDetailActivity.TransitEventHandler mEventHandler;

    /**
     * localFieldCount tells the base class how many observable-field slots to reserve; the
     * subclass passes 1. The view arguments arrive already cast from the subclass's bindings
     * array.
     */
    protected LayoutTransitRouteItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView ivExpend
        , ImageView ivShowInMap
        , LinearLayout linearLayout1
        , LinearLayout llDetailContainer
        , RelativeLayout llRight
        , TextView tvDetail
        , TextView tvNoticeTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivExpend = ivExpend;
        this.ivShowInMap = ivShowInMap;
        this.linearLayout1 = linearLayout1;
        this.llDetailContainer = llDetailContainer;
        this.llRight = llRight;
        this.tvDetail = tvDetail;
        this.tvNoticeTitle = tvNoticeTitle;
    }
    /**
     * An implementation is expected to mark the bean dirty and request a rebind; the getter below
     * only returns the last value stored.
     */
    public abstract void setDataBean(@Nullable RouteLineAdapterBean dataBean);
    @Nullable
    public RouteLineAdapterBean getDataBean() {
        return mDataBean;
    }

    /**
     * As with setDataBean, the getter only reads back the field this setter stores.
     */
    public abstract void setEventHandler(@Nullable TransitRouteDetailActivity.TransitEventHandler eventHandler);
    @Nullable
    public TransitRouteDetailActivity.TransitEventHandler getEventHandler() {
        return mEventHandler;
    }

    @NonNull
    public static LayoutTransitRouteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component, so any binding adapters registered there
        // apply.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTransitRouteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return android.databinding.DataBindingUtil.<LayoutTransitRouteItemBinding>inflate(inflater, com.priritro.zsgj.R.layout.layout_transit_route_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutTransitRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTransitRouteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is added to one.
        return android.databinding.DataBindingUtil.<LayoutTransitRouteItemBinding>inflate(inflater, com.priritro.zsgj.R.layout.layout_transit_route_item, null, false, bindingComponent);
    }
    public static LayoutTransitRouteItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTransitRouteItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from layout_transit_route_item.
        return (LayoutTransitRouteItemBinding)bind(bindingComponent, view, com.priritro.zsgj.R.layout.layout_transit_route_item);
    }
}
