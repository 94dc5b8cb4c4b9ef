/*
 * Gives typed access to the views of the activity_real_display_copy layout and to the values its
 * binding expressions read. Its final view fields are set once by the constructor. Its @Bindable
 * fields hold a bus line station, a station bean, the RealDisplayActivity container, three
 * description strings and three time strings, each time string paired with a Boolean flag. Callers
 * obtain an instance through inflate or bind, then supply values through the abstract setters that
 * a concrete subclass implements, and read them back through plain getters.
 */
package com.priritro.zsgj.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bus.activity.RealDisplayActivity;
import com.priritro.zsgj.module.bus.bean.BusLineStation;
import com.priritro.zsgj.module.bus.bean.TxBusStation;

/**
 * Every setter is abstract, so this type is never instantiated directly; the static factories cast
 * what DataBindingUtil builds for activity_real_display_copy to it.
 */
public abstract class ActivityRealDisplayCopyBinding extends ViewDataBinding {
  /**
   * View fields are final, set in the constructor and never reassigned, so a reference read once
   * stays valid for the binding's lifetime.
   */
  @NonNull
  public final TextView daozhan;

  @NonNull
  public final TextView daozhan2;

  @NonNull
  public final TextView daozhan3;

  @NonNull
  public final FrameLayout flConter;

  @NonNull
  public final RecyclerView gvReal;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivRealAdContainer;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivReverse;

  @NonNull
  public final ImageView ivSelectLine;

  @NonNull
  public final ImageView ivSuspendWindow;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final LinearLayout llFav;

  @NonNull
  public final LinearLayout llIconArea;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llUploadError;

  @NonNull
  public final RelativeLayout rlBusTime;

  @NonNull
  public final RelativeLayout rlBusTime1;

  @NonNull
  public final RelativeLayout rlBusTime2;

  @NonNull
  public final RelativeLayout rlNoBus;

  @NonNull
  public final RelativeLayout rlNoBus1;

  @NonNull
  public final RelativeLayout rlNoBus2;

  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final LinearLayout tabHost;

  @NonNull
  public final TextView timeBus;

  @NonNull
  public final TextView timeBus2;

  @NonNull
  public final TextView timeBus3;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvStationDesc;

  @NonNull
  public final ImageView wuche1;

  @NonNull
  public final ImageView wuche2;

  @NonNull
  public final ImageView wuche3;

  @Bindable
  protected BusLineStation mBusLineStation;

  @Bindable
  protected TxBusStation mStationBean;

  @Bindable
  protected RealDisplayActivity mContainer;

  @Bindable
  protected String mRealDescription;

  @Bindable
  protected String mRealDescription2;

  @Bindable
  protected String mRealDescription3;

  @Bindable
  protected String mRealDescriptionTime;

  /**
   * Each of the three flags is a Boolean rather than a boolean, so its getter can return null, and
   * code that unboxes it without a check throws NullPointerException before the flag is set.
   */
  @Bindable
  protected Boolean mIsRealDescriptionTime;

  @Bindable
  protected String mRealDescriptionTime2;

  @Bindable
  protected Boolean mIsRealDescriptionTime2;

  @Bindable
  protected String mRealDescriptionTime3;

  @Bindable
  protected Boolean mIsRealDescriptionTime3;

  /**
   * Argument order must match the field order used here. Because several neighbours share a type,
   * for example the run of RelativeLayouts, a swapped pair compiles and silently binds the wrong
   * view.
   */
  protected ActivityRealDisplayCopyBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView daozhan, TextView daozhan2, TextView daozhan3,
      FrameLayout flConter, RecyclerView gvReal, ImageView imageView2,
      ImageView ivRealAdContainer, ImageView ivReturn, ImageView ivReverse, ImageView ivSelectLine,
      ImageView ivSuspendWindow, LinearLayout llAlert, LinearLayout llFav, LinearLayout llIconArea,
      LinearLayout llMap, LinearLayout llRefresh, LinearLayout llUploadError,
      RelativeLayout rlBusTime, RelativeLayout rlBusTime1, RelativeLayout rlBusTime2,
      RelativeLayout rlNoBus, RelativeLayout rlNoBus1, RelativeLayout rlNoBus2,
      RelativeLayout rlTitlebar, LinearLayout tabHost, TextView timeBus, TextView timeBus2,
      TextView timeBus3, TextView tvEndStation, TextView tvLineName, TextView tvStationDesc,
      ImageView wuche1, ImageView wuche2, ImageView wuche3) {
    // Java requires this call first; the base class receives the component, the root view and the
    // count of local observable fields it tracks.
    super(bindingComponent, root, localFieldCount);
    this.daozhan = daozhan;
    this.daozhan2 = daozhan2;
    this.daozhan3 = daozhan3;
    this.flConter = flConter;
    this.gvReal = gvReal;
    this.imageView2 = imageView2;
    this.ivRealAdContainer = ivRealAdContainer;
    this.ivReturn = ivReturn;
    this.ivReverse = ivReverse;
    this.ivSelectLine = ivSelectLine;
    this.ivSuspendWindow = ivSuspendWindow;
    this.llAlert = llAlert;
    this.llFav = llFav;
    this.llIconArea = llIconArea;
    this.llMap = llMap;
    this.llRefresh = llRefresh;
    this.llUploadError = llUploadError;
    this.rlBusTime = rlBusTime;
    this.rlBusTime1 = rlBusTime1;
    this.rlBusTime2 = rlBusTime2;
    this.rlNoBus = rlNoBus;
    this.rlNoBus1 = rlNoBus1;
    this.rlNoBus2 = rlNoBus2;
    this.rlTitlebar = rlTitlebar;
    this.tabHost = tabHost;
    this.timeBus = timeBus;
    this.timeBus2 = timeBus2;
    this.timeBus3 = timeBus3;
    this.tvEndStation = tvEndStation;
    this.tvLineName = tvLineName;
    this.tvStationDesc = tvStationDesc;
    this.wuche1 = wuche1;
    this.wuche2 = wuche2;
    this.wuche3 = wuche3;
  }

  /**
   * Setters here have no body, so storing the value and refreshing the views is left to the
   * implementing subclass, and getBusLineStation reports what it stored.
   */
  public abstract void setBusLineStation(@Nullable BusLineStation busLineStation);

  @Nullable
  public BusLineStation getBusLineStation() {
    return mBusLineStation;
  }

  public abstract void setStationBean(@Nullable TxBusStation stationBean);

  @Nullable
  public TxBusStation getStationBean() {
    return mStationBean;
  }

  /**
   * getContainer hands back the activity reference held in mContainer, or null if no container has
   * been supplied.
   */
  public abstract void setContainer(@Nullable RealDisplayActivity container);

  @Nullable
  public RealDisplayActivity getContainer() {
    return mContainer;
  }

  public abstract void setRealDescription(@Nullable String realDescription);

  @Nullable
  public String getRealDescription() {
    return mRealDescription;
  }

  public abstract void setRealDescription2(@Nullable String realDescription2);

  @Nullable
  public String getRealDescription2() {
    return mRealDescription2;
  }

  public abstract void setRealDescription3(@Nullable String realDescription3);

  @Nullable
  public String getRealDescription3() {
    return mRealDescription3;
  }

  public abstract void setRealDescriptionTime(@Nullable String realDescriptionTime);

  @Nullable
  public String getRealDescriptionTime() {
    return mRealDescriptionTime;
  }

  public abstract void setIsRealDescriptionTime(@Nullable Boolean isRealDescriptionTime);

  @Nullable
  public Boolean getIsRealDescriptionTime() {
    return mIsRealDescriptionTime;
  }

  public abstract void setRealDescriptionTime2(@Nullable String realDescriptionTime2);

  @Nullable
  public String getRealDescriptionTime2() {
    return mRealDescriptionTime2;
  }

  public abstract void setIsRealDescriptionTime2(@Nullable Boolean isRealDescriptionTime2);

  @Nullable
  public Boolean getIsRealDescriptionTime2() {
    return mIsRealDescriptionTime2;
  }

  public abstract void setRealDescriptionTime3(@Nullable String realDescriptionTime3);

  @Nullable
  public String getRealDescriptionTime3() {
    return mRealDescriptionTime3;
  }

  public abstract void setIsRealDescriptionTime3(@Nullable Boolean isRealDescriptionTime3);

  @Nullable
  public Boolean getIsRealDescriptionTime3() {
    return mIsRealDescriptionTime3;
  }

  /**
   * Adds the default component and forwards to the four-argument inflate.
   */
  @NonNull
  public static ActivityRealDisplayCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRealDisplayCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds only when the binding DataBindingUtil creates for this layout id is this
    // class; otherwise it throws ClassCastException. attachToRoot decides whether the inflated
    // view is added to root or only given root's layout params.
    return (ActivityRealDisplayCopyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_real_display_copy, root, attachToRoot, bindingComponent);
  }

  /**
   * Forwards to the two-argument inflate with the default component.
   */
  @NonNull
  public static ActivityRealDisplayCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRealDisplayCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, using a null root and false attachToRoot, so the caller must
    // place getRoot() into a view hierarchy.
    return (ActivityRealDisplayCopyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_real_display_copy, null, false, bindingComponent);
  }

  public static ActivityRealDisplayCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRealDisplayCopyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to the inherited static bind with activity_real_display_copy as the layout id, so
    // the view should be the root of that layout for the cast to hold.
    return (ActivityRealDisplayCopyBinding)bind(bindingComponent, view, R.layout.activity_real_display_copy);
  }
}
