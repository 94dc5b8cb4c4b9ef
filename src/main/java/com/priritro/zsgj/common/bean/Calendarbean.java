/*
 * Maps the JSON keys date and lunar_year onto fields read through two getters; the lunar one is
 * named LunarYear.
 */
package com.priritro.zsgj.common.bean;

import support.json.annotations.SerializedName;

/**
 * Today's date as the server's Date/getDate answers it: the date text and the lunar year text.
 */
public class Calendarbean {
    @SerializedName("date")
    String date;
    @SerializedName("lunar_year")
    String lunarYear;

    public String getDate() {
        return date;
    }

    public String LunarYear() {
        return lunarYear;
    }
}
