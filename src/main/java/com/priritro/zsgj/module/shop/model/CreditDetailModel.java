/*
 * Holds one credit history entry as read from the server, and all three values are read-only. time
 * is an int of seconds, so multiply it by 1000 before building a Date from it.
 */
package com.priritro.zsgj.module.shop.model;

/**
 * One line of the credit history: when (unix seconds), why, and how many points were gained (above
 * 0) or spent.
 */
public class CreditDetailModel {
    int time;
    String description;
    int credit_score;

    public int getTime() {
        return time;
    }

    public String getDescription() {
        return description;
    }

    public int getCredit_score() {
        return credit_score;
    }
}
