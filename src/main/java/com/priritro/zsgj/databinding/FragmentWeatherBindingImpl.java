/*
 * Concrete binding for fragment_weather that copies six strings from one WeatherBean into six
 * TextViews. The constructor collects the views, clears their binding tags and calls
 * invalidateAll. setWeather and invalidateAll only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later reads and clears those bits and writes the text. Bit 0x1 marks a new
 * weather bean and bit 0x2 a full refresh, and both lead to the same update path.
 */
package com.priritro.zsgj.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priritro.zsgj.R;
import com.priritro.zsgj.common.databinding.BindingConversionUtil;

public class FragmentWeatherBindingImpl extends FragmentWeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_tmp has no binding tag, so it is found by id and stored at slot 7. Slots 0 to 6 come
        // from tagged views, which gives the 8 slots passed to mapBindings.
        sViewsWithIds.put(R.id.ll_tmp, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWeatherBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameter order; for example, slot 2 goes
        // to tvHighTemp and slot 1 to tvLowTemp. The 0 means there are no observable local fields,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHighTemp.setTag(null);
        this.tvLowTemp.setTag(null);
        this.tvTomorrowHigh.setTag(null);
        this.tvTomorrowLow.setTag(null);
        this.tvTomorrowWeather.setTag(null);
        this.tvWeather.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every text view even if
        // setWeather is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones start value with the
                // full-refresh bit alone.
                mDirtyFlags = 0x2L;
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
        // 7 is the binding id of the "weather" variable
        if (7 == variableId) {
            // A value of another type makes this cast throw ClassCastException. Any id other than
            // 7 returns false and changes nothing.
            setWeather((com.priritro.zsgj.common.bean.WeatherBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeather(@Nullable com.priritro.zsgj.common.bean.WeatherBean Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to snapshot the flags,
            // so a change cannot slip between its read and its clear.
            mDirtyFlags |= 0x1L;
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
            // Flags are copied and zeroed under the lock. A setWeather that arrives while bindings
            // run sets the bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String WeatherTmLowTemperatureStringJavaLangString = null;
        java.lang.String WeatherTmHightTemperatureStringJavaLangString = null;
        java.lang.String WeatherHightTemperatureStringJavaLangString = null;
        java.lang.String WeatherTmWeather = null;
        com.priritro.zsgj.common.bean.WeatherBean Weather = mWeather;
        java.lang.String WeatherLowTemperatureStringJavaLangString = null;
        java.lang.String WeatherWeather = null;

        // 0x3 covers both the weather bit and the full-refresh bit. Example: after setWeather the
        // flags are 0x1, and 0x1 & 0x3 = 1, so all six views are updated.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the two direct reads are skipped and those two views get null
                // text, while the four conversion calls still run and receive null.
                if (Weather != null) {
                    // read Weather.Weather
                    WeatherWeather = Weather.getWeather();
                    // read Weather.tmWeather
                    WeatherTmWeather = Weather.getTmWeather();
                }


                // read BindingConversionUtil.converTmLowTemperature(Weather)
                WeatherTmLowTemperatureStringJavaLangString = BindingConversionUtil.converTmLowTemperature(Weather);
                // read BindingConversionUtil.converHightTemperature(Weather)
                WeatherHightTemperatureStringJavaLangString = BindingConversionUtil.converHightTemperature(Weather);
                // read BindingConversionUtil.converLowTemperature(Weather)
                WeatherLowTemperatureStringJavaLangString = BindingConversionUtil.converLowTemperature(Weather);
                // read BindingConversionUtil.converTmHightTemperature(Weather)
                WeatherTmHightTemperatureStringJavaLangString = BindingConversionUtil.converTmHightTemperature(Weather);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHighTemp, WeatherHightTemperatureStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLowTemp, WeatherLowTemperatureStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTomorrowHigh, WeatherTmHightTemperatureStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTomorrowLow, WeatherTmLowTemperatureStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTomorrowWeather, WeatherTmWeather);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeather, WeatherWeather);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weather
        flag 1 (0x2L): null
    flag mapping end*/
}
