/*
 * Gives typed access to the views of the fragment_weather layout and holds one bindable
 * WeatherBean that feeds them. The static inflate and bind methods pass that layout id to the data
 * binding library, which builds the concrete subclass. setWeather is abstract, so that subclass
 * decides how a new bean marks the views for refresh. Callers inflate or bind first, then call
 * setWeather; getWeather returns whatever was last stored.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.common.bean.WeatherBean;

public abstract class FragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTmp;

  @NonNull
  public final TextView tvHighTemp;

  @NonNull
  public final TextView tvLowTemp;

  @NonNull
  public final TextView tvTomorrowHigh;

  @NonNull
  public final TextView tvTomorrowLow;

  @NonNull
  public final TextView tvTomorrowWeather;

  @NonNull
  public final TextView tvWeather;

  /**
   * Written by setWeather in the subclass. It stays null until a bean is set, and until then
   * getWeather returns null.
   */
  @Bindable
  protected WeatherBean mWeather;

  protected FragmentWeatherBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTmp, TextView tvHighTemp, TextView tvLowTemp,
      TextView tvTomorrowHigh, TextView tvTomorrowLow, TextView tvTomorrowWeather,
      TextView tvWeather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTmp = llTmp;
    this.tvHighTemp = tvHighTemp;
    this.tvLowTemp = tvLowTemp;
    this.tvTomorrowHigh = tvTomorrowHigh;
    this.tvTomorrowLow = tvTomorrowLow;
    this.tvTomorrowWeather = tvTomorrowWeather;
    this.tvWeather = tvWeather;
  }

  public abstract void setWeather(@Nullable WeatherBean weather);

  @Nullable
  public WeatherBean getWeather() {
    return mWeather;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the library maps R.layout.fragment_weather to a subclass of this
    // type. root supplies layout params, and when attachToRoot is true it also receives the new
    // view.
    return (FragmentWeatherBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_weather, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the root view gets no parent layout params and is attached
    // nowhere.
    return (FragmentWeatherBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_weather, null, false, bindingComponent);
  }

  public static FragmentWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWeatherBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated fragment_weather layout, and the result is cast
    // just as in inflate.
    return (FragmentWeatherBinding)bind(bindingComponent, view, R.layout.fragment_weather);
  }
}
