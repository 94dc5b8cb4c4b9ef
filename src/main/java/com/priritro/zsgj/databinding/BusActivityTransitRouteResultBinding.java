/*
 * Holds the typed views of the bus_activity_transit_route_result layout: ten public final view
 * fields set once in the constructor, plus a bindable TransitRouteDetailActivity whose setter a
 * subclass must supply. The static inflate overloads pass the layout id to DataBindingUtil.inflate
 * and cast the result. bind wraps an already inflated view in the same way. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). After getting a binding, callers pass in
 * the activity with setContainer so the concrete binding can attach the route-policy group and the
 * reverse control to it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity;

public abstract class BusActivityTransitRouteResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flConter;

  @NonNull
  public final ImageView ivReturn;

  /**
   * A TextView that the concrete binding makes clickable and routes to the activity's reverse
   * method.
   */
  @NonNull
  public final TextView ivReverse;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ListView lvTransit;

  @NonNull
  public final RadioButton rbTransferFast;

  @NonNull
  public final RadioButton rbTransferLessTransfer;

  @NonNull
  public final RadioButton rbTransferLessWalk;

  @NonNull
  public final RadioGroup rgTransferPolicy;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * Read by getContainer; the subclass setter assigns it and reports property id 1.
   */
  @Bindable
  protected TransitRouteDetailActivity mContainer;

  /**
   * Stores each view exactly as passed, in the declared order; the concrete binding passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected BusActivityTransitRouteResultBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, FrameLayout flConter, ImageView ivReturn,
      TextView ivReverse, LinearLayout llTitle, ListView lvTransit, RadioButton rbTransferFast,
      RadioButton rbTransferLessTransfer, RadioButton rbTransferLessWalk,
      RadioGroup rgTransferPolicy, TextView tvMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flConter = flConter;
    this.ivReturn = ivReturn;
    this.ivReverse = ivReverse;
    this.llTitle = llTitle;
    this.lvTransit = lvTransit;
    this.rbTransferFast = rbTransferFast;
    this.rbTransferLessTransfer = rbTransferLessTransfer;
    this.rbTransferLessWalk = rbTransferLessWalk;
    this.rgTransferPolicy = rgTransferPolicy;
    this.tvMainTitle = tvMainTitle;
  }

  /**
   * Abstract so the concrete binding can set its dirty bit and request a rebind when the activity
   * changes.
   */
  public abstract void setContainer(@Nullable TransitRouteDetailActivity container);

  @Nullable
  public TransitRouteDetailActivity getContainer() {
    return mContainer;
  }

  /**
   * Same as the four-argument form, using the default component.
   */
  @NonNull
  public static BusActivityTransitRouteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusActivityTransitRouteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return (BusActivityTransitRouteResultBinding)DataBindingUtil.inflate(inflater, R.layout.bus_activity_transit_route_result, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BusActivityTransitRouteResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusActivityTransitRouteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the caller must add the returned root view itself.
    return (BusActivityTransitRouteResultBinding)DataBindingUtil.inflate(inflater, R.layout.bus_activity_transit_route_result, null, false, bindingComponent);
  }

  public static BusActivityTransitRouteResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view inflated from this layout instead of inflating a new one.
   */
  public static BusActivityTransitRouteResultBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (BusActivityTransitRouteResultBinding)bind(bindingComponent, view, R.layout.bus_activity_transit_route_result);
  }
}
