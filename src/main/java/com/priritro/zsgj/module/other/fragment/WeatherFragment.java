/*
 * Shows a weather panel and an unread-message dot, filling a data-bound layout from JSON strings.
 * Each start reads the weather from the cache manager first and only asks the network when nothing
 * is cached. A successful response is displayed and then handed back to the cache. requestDate
 * follows the same cache-then-network pattern for the calendar bean. The user icon opens the user
 * center.
 */
package com.priritro.zsgj.module.other.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BaseFragment;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.CalendarModule;
import com.priritro.zsgj.base.net.url.WeatherModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.Calendarbean;
import com.priritro.zsgj.common.bean.WeatherBean;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.databinding.FragmentWeatherCopyBinding;
import com.priritro.zsgj.v50.user.UserCenter;

import support.json.my.JSON;

public class WeatherFragment extends BaseFragment {

    /**
     * Created in onCreateView; onStart, showWeather and showData all write through it, so the view
     * must be inflated before any of them run.
     */
    private FragmentWeatherCopyBinding weatherBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        weatherBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_weather_copy, container, false);
        weatherBinding.ivUserActivity.setOnClickListener((v) -> UserCenter.getInstance().toUserCenter());
        return weatherBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so a new cache entry is picked up each time the
        // fragment becomes visible again.
        requestWeather();

        // The dot shows for any count above zero and is hidden with GONE, which frees its space,
        // for zero or less.
        if(UserCenter.getInstance().getUnread()>0){
            weatherBinding.tvMainYuandian.setVisibility(View.VISIBLE);
        }else {
            weatherBinding.tvMainYuandian.setVisibility(View.GONE);
        }
    }

    /**
     * When parsing yields null the binding keeps its previous weather. The application context
     * ties the Glide load to the app rather than to this fragment. The sun drawable shows until
     * the image at the bean's URL arrives.
     */
    private void showWeather(String weatherString) {
        WeatherBean bean = JSON.parseObject(weatherString, WeatherBean.class);
        if (bean != null) {
            weatherBinding.setWeather(bean);
            Glide.with(AppContext.getContext()).load(bean.getWeather_url()).placeholder(R.drawable.weather_sun).into(weatherBinding.weatherIv);
            System.out.println("天气连接：" + bean.getWeather_url());
        }
    }

    /**
     * Same guard as showWeather: a null parse leaves the bound date untouched.
     */
    private void showData(String s) {
        Calendarbean bean = JSON.parseObject(s, Calendarbean.class);
        if (bean != null) {
            weatherBinding.setDate(bean);
        }
    }

    /**
     * Any non-null cached string, even an empty one, skips the network. The callback is set for
     * the main thread because showWeather writes to views.
     */
    private void requestWeather() {
        String weatherString = TXCommonCacheManager.getInstance().getWeather();
        if (weatherString != null) showWeather(weatherString);
        else {
            TXBaseRequest request = new TXBaseRequest(WeatherModule.GET_WEATHER.getUrl());
            request.setMainThreadCallback(new NetworkCallback() {
                @Override
                public void onSuccess(TXResponse response) {
                    super.onSuccess(response);
                    System.out.println("weather:" + response.getResult());
                    showWeather(response.getResult());
                    // Done after showing, so the same raw string is what getWeather returns on the
                    // cached branch next time.
                    TXCommonCacheManager.getInstance().updateWeather(response.getResult());
                }
            });
            request.execute();
        }
    }

    /**
     * A null cached date is the only case that triggers a request; the result is shown and then
     * stored.
     */
    private void requestDate() {

        String s = TXCommonCacheManager.getInstance().getDate();

        if (s != null) {
            showData(s);
        } else {
            TXBaseRequest request = new TXBaseRequest(CalendarModule.GET_DATE.getUrl());
            request.setMainThreadCallback(new NetworkCallback() {
                @Override
                public void onSuccess(TXResponse response) {
                    super.onSuccess(response);
                    showData(response.getResult());
                    TXCommonCacheManager.getInstance().updateDate(response.getResult());
                }
            });
            request.execute();
        }
    }
}
