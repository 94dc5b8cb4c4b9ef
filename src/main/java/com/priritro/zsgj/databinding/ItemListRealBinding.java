/*
 * Gives typed access to the views of the item_list_real layout and holds three bindable values: a
 * LineStationMap row, a BusRealFragment.ItemEventHandler and a BusRealAdapter. The static inflate
 * and bind methods pass that layout id to the data binding library, which builds the concrete
 * subclass. The three setters are abstract, so that subclass decides how each change reaches the
 * views. Each getter returns what was last stored by its setter, or null before any set.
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
import com.priritro.zsgj.module.bus.adapter.BusRealAdapter;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.module.bus.fragment.BusRealFragment;

public abstract class ItemListRealBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeleteFav;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvNearbyStation;

  @NonNull
  public final TextView tvStartStation;

  /**
   * Row data for this item; it is null until setDataBean is called.
   */
  @Bindable
  protected LineStationMap mDataBean;

  /**
   * The handler and adapter are stored beside the row data as layout variables, and each stays
   * null until its setter runs.
   */
  @Bindable
  protected BusRealFragment.ItemEventHandler mEventHandler;

  @Bindable
  protected BusRealAdapter mAdapter;

  /**
   * Each view argument is stored once in a final field, and the local field count goes straight to
   * the base class.
   */
  protected ItemListRealBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDeleteFav, LinearLayout linearLayout1, TextView tvEndStation,
      TextView tvLineName, TextView tvNearbyStation, TextView tvStartStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeleteFav = ivDeleteFav;
    this.linearLayout1 = linearLayout1;
    this.tvEndStation = tvEndStation;
    this.tvLineName = tvLineName;
    this.tvNearbyStation = tvNearbyStation;
    this.tvStartStation = tvStartStation;
  }

  public abstract void setDataBean(@Nullable LineStationMap dataBean);

  @Nullable
  public LineStationMap getDataBean() {
    return mDataBean;
  }

  public abstract void setEventHandler(@Nullable BusRealFragment.ItemEventHandler eventHandler);

  @Nullable
  public BusRealFragment.ItemEventHandler getEventHandler() {
    return mEventHandler;
  }

  public abstract void setAdapter(@Nullable BusRealAdapter adapter);

  @Nullable
  public BusRealAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ItemListRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the library maps R.layout.item_list_real to a subclass of this type.
    // Passing a parent with attachToRoot false gives the item root that parent's layout params
    // without adding it.
    return (ItemListRealBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_list_real, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemListRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root view gets no parent layout params and stays detached.
    return (ItemListRealBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_list_real, null, false, bindingComponent);
  }

  public static ItemListRealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemListRealBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated item_list_real layout.
    return (ItemListRealBinding)bind(bindingComponent, view, R.layout.item_list_real);
  }
}
