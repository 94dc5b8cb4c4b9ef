/*
 * Holds the typed views of the bus_activity_main layout: eleven public final view fields set once
 * by the constructor, plus a bindable BusActivity whose setter a subclass must supply. The static
 * inflate and bind factories pass the layout id to DataBindingUtil or to ViewDataBinding.bind and
 * cast the result to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Callers read views through the fields and pass in the
 * activity with setContainer, so the concrete binding can wire the settings click and the
 * unread-notice icon.
 */
package com.priritro.zsgj.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.view.CustomTabHost;
import com.priritro.zsgj.module.bus.activity.BusActivity;

public abstract class BusActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flConter;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUnreadNotice;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBusTitle;

  @NonNull
  public final CustomTabHost tabHost;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvTitleMain;

  @NonNull
  public final ViewPager vp;

  @Bindable
  protected BusActivity mContainer;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes the observer slots the subclass may
   * register. Each view argument is stored exactly as passed, so the caller must supply views from
   * this layout in the declared order.
   */
  protected BusActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flConter, ImageView ivReturn, ImageView ivSetting,
      ImageView ivUnreadNotice, LinearLayout llBottom, LinearLayout llBusTitle,
      CustomTabHost tabHost, RelativeLayout titleBar, TextView tvNoticeTitle, TextView tvTitleMain,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flConter = flConter;
    this.ivReturn = ivReturn;
    this.ivSetting = ivSetting;
    this.ivUnreadNotice = ivUnreadNotice;
    this.llBottom = llBottom;
    this.llBusTitle = llBusTitle;
    this.tabHost = tabHost;
    this.titleBar = titleBar;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvTitleMain = tvTitleMain;
    this.vp = vp;
  }

  /**
   * Abstract so the concrete binding can set its own dirty bit and schedule a rebind when the
   * activity is replaced.
   */
  public abstract void setContainer(@Nullable BusActivity container);

  @Nullable
  public BusActivity getContainer() {
    return mContainer;
  }

  /**
   * Same as the four-argument form, using the default component; with attachToRoot true the
   * inflated tree is added to root.
   */
  @NonNull
  public static BusActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil returning the binding for R.layout.bus_activity_main.
    return (BusActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.bus_activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BusActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return (BusActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.bus_activity_main, null, false, bindingComponent);
  }

  public static BusActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from bus_activity_main instead of inflating a new one.
   */
  public static BusActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (BusActivityMainBinding)bind(bindingComponent, view, R.layout.bus_activity_main);
  }
}
