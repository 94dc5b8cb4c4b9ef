/*
 * Holds the user record parsed from the user endpoint's JSON, with fields mapped by their
 * serialized names.
 */
package com.priritro.zsgj.v50.user;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("phone")
    private String phone;

    @SerializedName("sign")
    private int sign;

    @SerializedName("user_id")
    private int user_id;

    @SerializedName("unread_count")
    private int unread_count=0;

    public int getUnread_count() {
        return unread_count;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * Returns the same value as getUser_id.
     */
    public int getId() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * A phone counts only when it is non-null and non-empty.
     */
    public boolean hasPhone() {
        return phone != null && phone.length() > 0;
    }

    /**
     * Only a positive sign counts; the default 0 means none.
     */
    public boolean hasSign() {
        return sign > 0;
    }
}
