/*
 * Serializable account record of vid, vkey and phone, so EBikeUtil can store it in the user cache.
 * A test account is marked by using TEST_COUNT as its phone.
 */
package com.priritro.zsgj.module.ebike.model;

import android.text.TextUtils;

import java.io.Serializable;

public class EbikeUser implements Serializable {
    int vid;
    String phone;
    String vkey;

    public static final String TEST_COUNT = "体验账号";

    public EbikeUser(String phone, int vid, String vkey) {
        this.phone = phone;
        this.vid = vid;
        this.vkey = vkey;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVkey() {
        return vkey;
    }

    public void setVkey(String vkey) {
        this.vkey = vkey;
    }

    public boolean isTestUser() {
        return phone.equals(TEST_COUNT);
    }

    public boolean hasLogin() {
        // Logged in means a nonzero vid and a non-empty vkey; for example, vid 0 fails regardless
        // of the key.
        return !(vid == 0 || TextUtils.isEmpty(vkey));
    }

    public static EbikeUser getTestUser(int vid, String vkey) {
        EbikeUser user = new EbikeUser(TEST_COUNT, vid, vkey);
        return user;
    }
}
