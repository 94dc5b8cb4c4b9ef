/*
 * Holds one turntable slot as read from the server. isDefault reads the is_default key, so on a
 * failed draw the wheel stops at the slot marked true.
 */
package com.priritro.zsgj.module.shop.model;

import java.io.Serializable;

/**
 * One slot of the turntable: its name, its position (0 to 7) and whether the wheel stops there
 * when a draw fails.
 */
public class TurntableItemModel implements Serializable {
    int id;
    String name;
    int position;
    boolean is_default;

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public boolean isDefault() {
        return is_default;
    }
}
