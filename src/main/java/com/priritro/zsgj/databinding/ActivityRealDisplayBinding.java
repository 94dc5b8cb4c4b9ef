/*
 * Gives typed access to the views of the activity_real_display layout and to the values its
 * binding expressions read. The final view fields are filled once by the constructor. The
 * @Bindable fields hold a bus line station, a station bean, the RealDisplayActivity container,
 * three description strings, three time strings with Boolean flags, and three isBus flags. A
 * caller first gets an instance from inflate or bind, then pushes values through the abstract
 * setters, which a concrete subclass implements; each getter only returns the stored field. When
 * no DataBindingComponent is passed, the factories use DataBindingUtil.getDefaultComponent().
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
 * Abstract because every setter lacks a body, so instances come only from the static factories
 * below, which cast the object DataBindingUtil builds for the layout id to this type.
 */
public abstract class ActivityRealDisplayBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, so it refers to the
   * same view for the binding's whole life and needs no null check by callers.
   */
  @NonNull
  public final RelativeLayout cheche;

  @NonNull
  public final TextView daozhan;

  @NonNull
  public final TextView daozhan2;

  @NonNull
  public final TextView daozhan3;

  @NonNull
  public final FrameLayout flConter;

  @NonNull
  public final FrameLayout flRealAdContainer;

  @NonNull
  public final FrameLayout flRealAdMobContainer;

  @NonNull
  public final RecyclerView gvReal;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivPayCode;

  @NonNull
  public final ImageView ivRealAdContainer;

  @NonNull
  public final ImageView ivRealAdTips;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView ivReverse;

  @NonNull
  public final ImageView ivSelectLine;

  @NonNull
  public final ImageView ivSuspendWindow;

  @NonNull
  public final LinearLayout llAdBg;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llFav;

  @NonNull
  public final TextView llIconArea;

  @NonNull
  public final TextView llMap;

  @NonNull
  public final TextView llRefresh;

  @NonNull
  public final RelativeLayout rlAdMobContainer;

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
  public final LinearLayout specialLine1;

  @NonNull
  public final TextView specialLine2;

  @NonNull
  public final LinearLayout specialLine3;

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
  public final TextView tvLatelyBusDetails;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvMoreBtn;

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
   * This is a boxed Boolean, so its getter returns null until a value is set, and unboxing that
   * result into a boolean throws NullPointerException.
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
   * The same null rule applies to these flags: getIsBus1, getIsBus2 and getIsBus3 each return null
   * until their own setter has stored a value.
   */
  @Bindable
  protected Boolean mIsBus1;

  @Bindable
  protected Boolean mIsBus2;

  @Bindable
  protected Boolean mIsBus3;

  /**
   * Views are passed by position and many share a type, such as the runs of TextViews and
   * ImageViews, so a caller that swaps two arguments still compiles but wires the wrong view to a
   * field.
   */
  protected ActivityRealDisplayBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RelativeLayout cheche, TextView daozhan, TextView daozhan2,
      TextView daozhan3, FrameLayout flConter, FrameLayout flRealAdContainer,
      FrameLayout flRealAdMobContainer, RecyclerView gvReal, ImageView imageView2,
      ImageView ivPayCode, ImageView ivRealAdContainer, ImageView ivRealAdTips, ImageView ivReturn,
      TextView ivReverse, ImageView ivSelectLine, ImageView ivSuspendWindow, LinearLayout llAdBg,
      LinearLayout llAdd, LinearLayout llFav, TextView llIconArea, TextView llMap,
      TextView llRefresh, RelativeLayout rlAdMobContainer, RelativeLayout rlBusTime,
      RelativeLayout rlBusTime1, RelativeLayout rlBusTime2, RelativeLayout rlNoBus,
      RelativeLayout rlNoBus1, RelativeLayout rlNoBus2, RelativeLayout rlTitlebar,
      LinearLayout specialLine1, TextView specialLine2, LinearLayout specialLine3,
      LinearLayout tabHost, TextView timeBus, TextView timeBus2, TextView timeBus3,
      TextView tvEndStation, TextView tvLatelyBusDetails, TextView tvLineName, TextView tvMoreBtn,
      TextView tvStationDesc, ImageView wuche1, ImageView wuche2, ImageView wuche3) {
    // Java requires this call to come before the field assignments; localFieldCount tells the base
    // class how many observable local fields it has to track.
    super(bindingComponent, root, localFieldCount);
    this.cheche = cheche;
    this.daozhan = daozhan;
    this.daozhan2 = daozhan2;
    this.daozhan3 = daozhan3;
    this.flConter = flConter;
    this.flRealAdContainer = flRealAdContainer;
    this.flRealAdMobContainer = flRealAdMobContainer;
    this.gvReal = gvReal;
    this.imageView2 = imageView2;
    this.ivPayCode = ivPayCode;
    this.ivRealAdContainer = ivRealAdContainer;
    this.ivRealAdTips = ivRealAdTips;
    this.ivReturn = ivReturn;
    this.ivReverse = ivReverse;
    this.ivSelectLine = ivSelectLine;
    this.ivSuspendWindow = ivSuspendWindow;
    this.llAdBg = llAdBg;
    this.llAdd = llAdd;
    this.llFav = llFav;
    this.llIconArea = llIconArea;
    this.llMap = llMap;
    this.llRefresh = llRefresh;
    this.rlAdMobContainer = rlAdMobContainer;
    this.rlBusTime = rlBusTime;
    this.rlBusTime1 = rlBusTime1;
    this.rlBusTime2 = rlBusTime2;
    this.rlNoBus = rlNoBus;
    this.rlNoBus1 = rlNoBus1;
    this.rlNoBus2 = rlNoBus2;
    this.rlTitlebar = rlTitlebar;
    this.specialLine1 = specialLine1;
    this.specialLine2 = specialLine2;
    this.specialLine3 = specialLine3;
    this.tabHost = tabHost;
    this.timeBus = timeBus;
    this.timeBus2 = timeBus2;
    this.timeBus3 = timeBus3;
    this.tvEndStation = tvEndStation;
    this.tvLatelyBusDetails = tvLatelyBusDetails;
    this.tvLineName = tvLineName;
    this.tvMoreBtn = tvMoreBtn;
    this.tvStationDesc = tvStationDesc;
    this.wuche1 = wuche1;
    this.wuche2 = wuche2;
    this.wuche3 = wuche3;
  }

  /**
   * The getter returns whatever the subclass's implementation last stored in mBusLineStation, or
   * null before any such call.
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

  public abstract void setIsBus1(@Nullable Boolean isBus1);

  @Nullable
  public Boolean getIsBus1() {
    return mIsBus1;
  }

  public abstract void setIsBus2(@Nullable Boolean isBus2);

  @Nullable
  public Boolean getIsBus2() {
    return mIsBus2;
  }

  public abstract void setIsBus3(@Nullable Boolean isBus3);

  @Nullable
  public Boolean getIsBus3() {
    return mIsBus3;
  }

  /**
   * This is the shortest form with a parent: it delegates to the four-argument inflate with the
   * default component, so the result is the same as passing DataBindingUtil.getDefaultComponent()
   * yourself.
   */
  @NonNull
  public static ActivityRealDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRealDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil returns a ViewDataBinding, and the cast holds only if the binding made for
    // activity_real_display is this type; otherwise it throws ClassCastException. With
    // attachToRoot false, root is used only to produce layout params for the inflated view.
    return (ActivityRealDisplayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_real_display, root, attachToRoot, bindingComponent);
  }

  /**
   * This parentless form delegates to the two-argument inflate with the default component.
   */
  @NonNull
  public static ActivityRealDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRealDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root and false attachToRoot mean the new view is not added anywhere and gets no
    // layout params from a parent, so the caller must attach getRoot() itself.
    return (ActivityRealDisplayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_real_display, null, false, bindingComponent);
  }

  public static ActivityRealDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRealDisplayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Calls the inherited static ViewDataBinding.bind with the layout id. The view passed in
    // should be the root of an activity_real_display inflation, since the id decides which binding
    // is built and the cast depends on it.
    return (ActivityRealDisplayBinding)bind(bindingComponent, view, R.layout.activity_real_display);
  }
}
