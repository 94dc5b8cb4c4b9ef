/*
 * Serializable holder for the lottery part of a shop result, carrying a single integer closing
 * time.
 */
package com.priritro.zsgj.module.shop.model;

import java.io.Serializable;

public class ShopResultLottery implements Serializable {

    int closed_time;

    public int getClosed_time() {
        return closed_time;
    }

    public void setClosed_time(int closed_time) {
        this.closed_time = closed_time;
    }
}
