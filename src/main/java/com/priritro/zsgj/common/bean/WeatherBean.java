/*
 * Holds one weather report: the high, low and current temperatures, the condition text and icon,
 * an air quality state, a link, and a second set of tm-prefixed high, low and weather values. Most
 * getters return the stored field unchanged. getPm25 and getCurrentTemperature instead build
 * display text. BindingConversionUtil reads the integer temperatures to produce bound strings.
 */
package com.priritro.zsgj.common.bean;

import support.json.annotations.SerializedName;

public class WeatherBean {
    /**
     * Each annotation names the JSON key that fills this field, so renaming a Java field does not
     * change which key it reads.
     */
    @SerializedName("h_temperature")
    int highTemperature;
    /**
     * The current temperature is kept as a String, unlike the int high and low values, and is only
     * given its unit by getCurrentTemperature.
     */
    @SerializedName("c_temperature")
    String currentTemperature;
    @SerializedName("weather_icon")
    String weatherIcon;
    @SerializedName("weather")
    String weather;
    @SerializedName("pm25_state")
    String pm25;
    @SerializedName("l_temperature")
    int lowTemperature;
    @SerializedName("tm_h_temperature")
    int tmHighTemperature;
    @SerializedName("tm_l_temperature")
    int tmLowTemperature;
    @SerializedName("tm_weather")
    String tmWeather;
    @SerializedName("weather_url")
    String weather_url;


    public int getTmHighTemperature() {
        return tmHighTemperature;
    }

    public void setTmHighTemperature(int tmHighTemperature) {
        this.tmHighTemperature = tmHighTemperature;
    }

    public int getTmLowTemperature() {
        return tmLowTemperature;
    }

    public void setTmLowTemperature(int tmLowTemperature) {
        this.tmLowTemperature = tmLowTemperature;
    }

    public String getTmWeather() {
        return tmWeather;
    }

    public void setTmWeather(String tmWeather) {
        this.tmWeather = tmWeather;
    }

    public int getLowTemperature() {
        return lowTemperature;
    }

    public void setLowTemperature(int lowTemperature) {
        this.lowTemperature = lowTemperature;
    }

    /**
     * Puts a fixed label before the stored state. Because this uses Java string concatenation, a
     * null field comes out as the label followed by "null".
     */
    public String getPm25() {
        return "空气质量:" + pm25;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public int getHighTemperature() {

        return highTemperature;
    }

    public void setHighTemperature(int highTemperature) {
        this.highTemperature = highTemperature;
    }

    /**
     * Adds the degree sign for display, so a stored "21" is returned as "21℃" and a null field as
     * "null℃".
     */
    public String getCurrentTemperature() {
        return currentTemperature + "℃";
    }

    public void setCurrentTemperature(String currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    public String getWeatherIcon() {
        return weatherIcon;
    }

    public void setWeatherIcon(String weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    /**
     * The getter and setter keep the field's underscore name.
     */
    public String getWeather_url() {
        return weather_url;
    }

    public void setWeather_url(String weather_url) {
        this.weather_url = weather_url;
    }
}
