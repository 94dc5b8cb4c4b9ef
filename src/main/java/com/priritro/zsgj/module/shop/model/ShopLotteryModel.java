/*
 * Holds one credit shop offer, with the item and the collection shop nested inside, and the whole
 * tree is Serializable. Only remaining_count can be changed after reading, so a screen can lower
 * it locally without reloading the offer.
 */
package com.priritro.zsgj.module.shop.model;

import java.io.Serializable;

/**
 * An offer of the credit shop: type 0 is an exchange, otherwise a lottery. It costs credit points,
 * has remaining_count of total_count left, and closes at closed_time (unix seconds, 0 for none).
 */
public class ShopLotteryModel implements Serializable {
    int id;
    int type;
    int credit;
    int remaining_count;
    int total_count;
    /**
     * This is in seconds, not milliseconds, so compare it with System.currentTimeMillis() / 1000;
     * a value of 0 means the offer has no closing time.
     */
    int closed_time;

    ShopItemModel item;
    ShopBusinessModel business;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getCredit() {
        return credit;
    }

    public int getRemaining_count() {
        return remaining_count;
    }

    public void setRemaining_count(int remaining_count) {
        this.remaining_count = remaining_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getClosed_time() {
        return closed_time;
    }

    public ShopItemModel getItem() {
        return item;
    }

    public ShopBusinessModel getBusiness() {
        return business;
    }
}
