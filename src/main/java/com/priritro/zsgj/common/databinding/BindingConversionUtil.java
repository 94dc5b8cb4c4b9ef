/*
 * Provides static conversions that data binding applies when a BusLine, BusLineStation or
 * WeatherBean is bound where a String is expected. Each conversion returns a placeholder when the
 * object is null. The temperature conversions add the degree sign to high values but not to low
 * values.
 */
package com.priritro.zsgj.common.databinding;

import android.databinding.BindingConversion;

import com.priritro.zsgj.common.bean.WeatherBean;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.BusLineStation;

public class BindingConversionUtil {
    @BindingConversion
    public static String converToStation(BusLine line) {
        if (line != null) {
            return line.getEndStation();
        }
        return "";
    }

    @BindingConversion
    public static String converCurrentStation(BusLineStation busLineStation) {
        if (busLineStation != null) {
            // Shows the station's name, reached through the BusStation that the BusLineStation
            // holds.
            return busLineStation.getBusStation().getStationName();
        }
        return "";
    }

    @BindingConversion
    public static String converHightTemperature(WeatherBean weatherBean) {
        // For example, 28 gives "28℃", and a null bean gives "-℃".
        return weatherBean == null ? "-℃" : weatherBean.getHighTemperature() + "℃";
    }

    @BindingConversion
    public static String converLowTemperature(WeatherBean weatherBean) {
        // No unit is added here, so 19 gives "19", and a null bean gives "-".
        return weatherBean == null ? "-" : String.valueOf(weatherBean.getLowTemperature());
    }

    @BindingConversion
    public static String converTmHightTemperature(WeatherBean weatherBean) {
        // The same as the high conversion above, but it reads the tm high value.
        return weatherBean == null ? "-℃" : weatherBean.getTmHighTemperature() + "℃";
    }

    @BindingConversion
    public static String converTmLowTemperature(WeatherBean weatherBean) {
        // The same as the low conversion above, but it reads the tm low value.
        return weatherBean == null ? "-" : String.valueOf(weatherBean.getTmLowTemperature());
    }

}
