/*
 * Carries one bus's GPS report as read by Gson from JSON keys that match the field names: bus and
 * line numbers, report time, coordinates, speed, heading, next station, direction and several
 * status flags. Coordinates are doubles and s_time an int, while the other values stay strings, so
 * any numeric use of them is up to callers. getLatLng turns the stored coordinates into a Baidu
 * map point.
 */
package com.priritro.zsgj.module.bus.bean;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serialization works because every field is a String, double or int; a field of a
 * non-serializable type would make writing instances fail.
 */
public class BusGetGPS implements Serializable {

    @SerializedName("bus_no")
    private String bus_no;
    @SerializedName("line_no")
    private String line_no;
    @SerializedName("time")
    private String time;
    /**
     * Longitude and latitude are separate doubles and stay 0.0 when the JSON lacks them.
     */
    @SerializedName("lng")
    private double lng;
    @SerializedName("lat")
    private double lat;
    @SerializedName("speed")
    private String speed;
    @SerializedName("angle")
    private String angle;
    @SerializedName("next_station")
    private String next_station;

    /**
     * start_end_flag, run_status and leave_flag are kept as the raw strings received, with no
     * mapping to constants here.
     */
    @SerializedName("start_end_flag")
    private String start_end_flag;
    @SerializedName("s_time")
    private int s_time;
    @SerializedName("direction")
    private String direction;
    @SerializedName("run_status")
    private String run_status;
    @SerializedName("leave_flag")
    private String leave_flag;

    /**
     * Gson can build instances through this no-argument constructor.
     */
    public BusGetGPS() {
        super();
    }

    public String getBus_no() {
        return bus_no;
    }

    public void setBus_no(String bus_no) {
        this.bus_no = bus_no;
    }

    public String getLine_no() {
        return line_no;
    }

    public void setLine_no(String line_no) {
        this.line_no = line_no;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getNext_station() {
        return next_station;
    }

    public void setNext_station(String next_station) {
        this.next_station = next_station;
    }

    public String getStart_end_flag() {
        return start_end_flag;
    }

    public void setStart_end_flag(String start_end_flag) {
        this.start_end_flag = start_end_flag;
    }

    public int getS_time() {
        return s_time;
    }

    public void setS_time(int s_time) {
        this.s_time = s_time;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getRun_status() {
        return run_status;
    }

    public void setRun_status(String run_status) {
        this.run_status = run_status;
    }

    public String getLeave_flag() {
        return leave_flag;
    }

    public void setLeave_flag(String leave_flag) {
        this.leave_flag = leave_flag;
    }

    /**
     * Builds a new LatLng on each call, latitude first as LatLng takes it, so later setter calls
     * show up in the next result.
     */
    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }

    /**
     * Lists every field, quoting the string ones, for logging.
     */
    @Override
    public String toString() {
        return "BusGetGPS{" +
                "bus_no='" + bus_no + '\'' +
                ", line_no='" + line_no + '\'' +
                ", time='" + time + '\'' +
                ", lng=" + lng +
                ", lat=" + lat +
                ", speed='" + speed + '\'' +
                ", angle='" + angle + '\'' +
                ", next_station='" + next_station + '\'' +
                ", start_end_flag='" + start_end_flag + '\'' +
                ", s_time=" + s_time +
                ", direction='" + direction + '\'' +
                ", run_status='" + run_status + '\'' +
                ", leave_flag='" + leave_flag + '\'' +
                '}';
    }
}
