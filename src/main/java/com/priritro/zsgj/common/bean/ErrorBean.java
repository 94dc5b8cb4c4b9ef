/*
 * A plain mutable holder for one error report. Every field has a getter and a setter that stores
 * the value unchecked, so an unset int reads 0, an unset double 0.0 and an unset string null.
 */
package com.priritro.zsgj.common.bean;

/**
 * One error report about a line or station, sent field by field to ErrorModule.REPORT_ERROR.
 */
public class ErrorBean {
    int userId;
    int lineId;
    int stationNo;
    String errorContent;
    String errorExtra;
    /**
     * lat and lng are both 0.0 until set, so a report built without a location carries that point
     * rather than an empty value.
     */
    double lat;
    double lng;
    /**
     * Stored as given: the setter takes any int.
     */
    int type;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public int getStationNo() {
        return stationNo;
    }

    public void setStationNo(int stationNo) {
        this.stationNo = stationNo;
    }

    public String getErrorContent() {
        return errorContent;
    }

    public void setErrorContent(String errorContent) {
        this.errorContent = errorContent;
    }

    public String getErrorExtra() {
        return errorExtra;
    }

    public void setErrorExtra(String errorExtra) {
        this.errorExtra = errorExtra;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
