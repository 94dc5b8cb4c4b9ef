/*
 * Maps one waiting room between server JSON and an ORMLite row, with both keyed by the same
 * column-name constants so the two formats share field names. Fields are package-private and read
 * through getters, and the phone and url getters return empty text instead of null.
 */
package com.priritro.zsgj.module.Conven.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import support.json.annotations.SerializedName;

/**
 * ORMLite table of waiting rooms, filled from the server's update_data. The id is the server's
 * room id, which WaitingStationBean.roomId refers to. Markers carry it in a Bundle, so it is
 * Serializable.
 */
@DatabaseTable(tableName = WaitingRoomBean.TABLE_NAME)
public class WaitingRoomBean implements Serializable {

    public static final String TABLE_NAME = "waiting_room";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String ADDRESS = "address";
    public static final String PHONE = "phone";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String URL = "url";

    /**
     * id = true makes the server id the primary key, so a second row with the same id cannot be
     * inserted as new.
     */
    @SerializedName(ID)
    @DatabaseField(columnName = ID, id = true)
    int id;

    @SerializedName(NAME)
    @DatabaseField(columnName = NAME)
    String name;

    @SerializedName(ADDRESS)
    @DatabaseField(columnName = ADDRESS)
    String address;

    /**
     * Empty when the room has no phone; the screens test it with equals(""), so it never stays null.
     */
    @SerializedName(PHONE)
    @DatabaseField(columnName = PHONE)
    String phone = "";

    @SerializedName(LAT)
    @DatabaseField(columnName = LAT)
    double lat;

    @SerializedName(LNG)
    @DatabaseField(columnName = LNG)
    double lng;

    /**
     * Web page of the room; empty when it has none.
     */
    @SerializedName(URL)
    @DatabaseField(columnName = URL)
    String url = "";

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        // The initializer only covers objects made by the constructor. A null stored in the column
        // or sent by the server can overwrite it, so the getter maps null back to empty text.
        return phone == null ? "" : phone;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }
}
