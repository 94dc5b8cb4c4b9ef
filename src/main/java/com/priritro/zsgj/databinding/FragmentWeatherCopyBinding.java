/*
 * Gives typed access to the views of the fragment_weather_copy layout and holds two bindable
 * values, a Calendarbean date and a WeatherBean. The static inflate and bind methods pass that
 * layout id to the data binding library, which builds the concrete subclass. setDate and
 * setWeather are abstract, so the subclass decides how each value marks its views for refresh. The
 * two values are independent: either may be set alone, and each getter returns what was last
 * stored, or null before any set.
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
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.common.bean.Calendarbean;
import com.priritro.zsgj.common.bean.WeatherBean;

public abstract class FragmentWeatherCopyBinding extends ViewDataBinding {
  /**
   * ivUserActivity, weatherIv and tvMainYuandian are held here for direct use; the subclass binds
   * no data to them.
   */
  @NonNull
  public final ImageView ivUserActivity;

  @NonNull
  public final TextView tvHighTemp;

  @NonNull
  public final TextView tvLowTemp;

  @NonNull
  public final TextView tvMainYuandian;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final ImageView weatherIv;

  @NonNull
  public final TextView weatherNowTmp;

  @Bindable
  protected Calendarbean mDate;

  @Bindable
  protected WeatherBean mWeather;

  protected FragmentWeatherCopyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivUserActivity, TextView tvHighTemp, TextView tvLowTemp,
      TextView tvMainYuandian, TextView tvWeather, ImageView weatherIv, TextView weatherNowTmp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserActivity = ivUserActivity;
    this.tvHighTemp = tvHighTemp;
    this.tvLowTemp = tvLowTemp;
    this.tvMainYuandian = tvMainYuandian;
    this.tvWeather = tvWeather;
    this.weatherIv = weatherIv;
    this.weatherNowTmp = weatherNowTmp;
  }

  public abstract void setDate(@Nullable Calendarbean date);

  @Nullable
  public Calendarbean getDate() {
    return mDate;
  }

  public abstract void setWeather(@Nullable WeatherBean weather);

  @Nullable
  public WeatherBean getWeather() {
    return mWeather;
  }

  @NonNull
  public static FragmentWeatherCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeatherCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the library maps R.layout.fragment_weather_copy to a subclass of this
    // type. root supplies layout params, and when attachToRoot is true it also receives the new
    // view.
    return (FragmentWeatherCopyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_weather_copy, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWeatherCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeatherCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root view gets no parent layout params and stays detached.
    return (FragmentWeatherCopyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_weather_copy, null, false, bindingComponent);
  }

  public static FragmentWeatherCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWeatherCopyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated fragment_weather_copy layout.
    return (FragmentWeatherCopyBinding)bind(bindingComponent, view, R.layout.fragment_weather_copy);
  }
}
