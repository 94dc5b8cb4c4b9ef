/*
 * Mutable ORMLite row for one saved address. The database assigns the id when the row is created,
 * and the id has no accessor, so callers only set and read the name, address, coordinates and tag.
 */
package com.priritro.zsgj.common.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A frequently used address, stored in table "frequently_address". tag is "Home", "Company" or
 * "Other"; the JSON keys are the field names.
 */
@DatabaseTable(tableName = "frequently_address")
public class FrequentlyAddress {
    /**
     * generatedId means this stays 0 until the row is created; the database then supplies the
     * value.
     */
    @DatabaseField(generatedId = true)
    int id;
    @DatabaseField(columnName = "name")
    String name;
    @DatabaseField(columnName = "address")
    String address;
    @DatabaseField(columnName = "lat")
    double lat;
    @DatabaseField(columnName = "lng")
    double lng;
    /**
     * Stored as given: the setter accepts any string, including null.
     */
    @DatabaseField(columnName = "tag")
    String tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
