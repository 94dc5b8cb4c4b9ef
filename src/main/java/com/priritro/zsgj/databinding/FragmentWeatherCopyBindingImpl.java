/*
 * Concrete binding for fragment_weather_copy that writes date text into two views and weather text
 * into five. setDate, setWeather and invalidateAll each set one bit in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears the bits, then reads and writes only the groups
 * whose bits are set. Bit 0x1 is the date, 0x2 the weather and 0x4 a full refresh set by
 * invalidateAll, which the constructor calls so the first pass fills every view.
 */
package com.priritro.zsgj.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priritro.zsgj.R;
import com.priritro.zsgj.common.bean.Calendarbean;
import com.priritro.zsgj.common.databinding.BindingConversionUtil;

public class FragmentWeatherCopyBindingImpl extends FragmentWeatherCopyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weather_iv, 8);
        sViewsWithIds.put(R.id.iv_user_activity, 9);
        // These three views have no binding tag and are found by id at slots 8 to 10. Slots 0 to 7
        // hold tagged views, which gives 11 slots in all.
        sViewsWithIds.put(R.id.tv_main_yuandian, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView5, 6 and 7 have no named field in the parent; they show pm25, the date string and
     * the lunar year.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public FragmentWeatherCopyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherCopyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor parameters; for example, slot 1 goes to
        // weatherNowTmp and slot 4 to tvWeather. The 0 means no observable local fields, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvHighTemp.setTag(null);
        this.tvLowTemp.setTag(null);
        this.tvWeather.setTag(null);
        this.weatherNowTmp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones start value and leaves only the full-refresh
                // bit, which both masks in executeBindings match.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of "date", 7 of "weather"
        if (2 == variableId) {
            setDate((com.priritro.zsgj.common.bean.Calendarbean) variable);
        }
        else if (7 == variableId) {
            // Ids 2 and 7 select the two variables. A value of the wrong type makes the cast throw
            // ClassCastException, and any other id returns false.
            setWeather((com.priritro.zsgj.common.bean.WeatherBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable Calendarbean Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setWeather(@Nullable com.priritro.zsgj.common.bean.WeatherBean Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            // Weather uses bit 0x2 and date uses 0x1, so setting one never refreshes the other's
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setter called during this pass sets its
            // bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String DateLunarYearJavaLangString = null;
        java.lang.String WeatherPm25StringJavaLangString = null;
        com.priritro.zsgj.common.bean.Calendarbean Date = mDate;
        java.lang.String DateDateStringJavaLangString = null;
        java.lang.String WeatherCurrentTemperatureStringJavaLangString = null;
        java.lang.String WeatherWeatherStringJavaLangString = null;
        com.priritro.zsgj.common.bean.WeatherBean Weather = mWeather;
        java.lang.String WeatherHightTemperatureStringJavaLangString = null;
        java.lang.String WeatherLowTemperatureStringJavaLangString = null;

        // 0x5 is the date bit plus the full-refresh bit. Example: after setDate alone the flags
        // are 0x1; 0x1 & 0x5 = 1, so the date is read, but 0x1 & 0x6 = 0, so the weather views are
        // left as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Date != null) {
                    // read Date.LunarYear()
                    DateLunarYearJavaLangString = Date.LunarYear();
                    // read Date.Date
                    DateDateStringJavaLangString = Date.getDate();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves the pm25, current temperature and weather text null, while
                // the two conversion calls still run with null.
                if (Weather != null) {
                    // read Weather.pm25
                    WeatherPm25StringJavaLangString = Weather.getPm25();
                    // read Weather.currentTemperature
                    WeatherCurrentTemperatureStringJavaLangString = Weather.getCurrentTemperature();
                    // read Weather.Weather
                    WeatherWeatherStringJavaLangString = Weather.getWeather();
                }


                // read BindingConversionUtil.converHightTemperature(Weather)
                WeatherHightTemperatureStringJavaLangString = BindingConversionUtil.converHightTemperature(Weather);
                // read BindingConversionUtil.converLowTemperature(Weather)
                WeatherLowTemperatureStringJavaLangString = BindingConversionUtil.converLowTemperature(Weather);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, WeatherPm25StringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHighTemp, WeatherHightTemperatureStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLowTemp, WeatherLowTemperatureStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeather, WeatherWeatherStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weatherNowTmp, WeatherCurrentTemperatureStringJavaLangString);
        }
        // The date views are written last and only when bit 0x1 or 0x4 was set. With a null
        // Calendarbean both get null text.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, DateDateStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, DateLunarYearJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): weather
        flag 2 (0x4L): null
    flag mapping end*/
}
