/*
 * Serializable group of turntable items with a description, a credit cost and an id, exposed
 * through getters only.
 */
package com.priritro.zsgj.module.shop.model;

import java.io.Serializable;
import java.util.List;

public class TurntableGroupModel implements Serializable {
    /**
     兑换规则描述
     消耗的积分

     */

    String description;
    int need_credit;
    int id;

    List<TurntableItemModel> item;

    public String getDescription() {
        return description;
    }

    public int getNeed_credit() {
        return need_credit;
    }

    public int getId() {
        return id;
    }

    public List<TurntableItemModel> getItem() {
        return item;
    }
}
