/*
 * Holds the collection shop of an offer. It is Serializable so it can travel inside
 * ShopLotteryModel, and getLat and getLng give its map position.
 */
package com.priritro.zsgj.module.shop.model;

import java.io.Serializable;

/**
 * The shop where a prize is collected, with its position for the map.
 */
public class ShopBusinessModel implements Serializable {
    int id;
    String name;
    String address;
    String phone;
    String description;
    double lat;
    double lng;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
