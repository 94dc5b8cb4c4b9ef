/*
 * Holds a draw's answer: position names the slot to stop at, and code matters only when is_item()
 * is true.
 */
package com.priritro.zsgj.module.shop.model;

/**
 * Result of a turntable draw: the position the wheel stops at, and when a prize was won
 * (is_item), its exchange code.
 */
public class TurntableResultModel {
    int position;
    boolean is_item;
    String code;

    public int getPosition() {
        return position;
    }

    public boolean is_item() {
        return is_item;
    }

    public String getCode() {
        return code;
    }
}
