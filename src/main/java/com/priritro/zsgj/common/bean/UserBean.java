/*
 * Account holder deserialized from the server's JSON. It implements Serializable, so the whole
 * object can be written with Java serialization.
 */
package com.priritro.zsgj.common.bean;

import java.io.Serializable;

import support.json.annotations.SerializedName;

/**
 * The account as the server's user info answers it; the id comes under "user_id". gender 0 is
 * male, 1 female.
 */
public class UserBean implements Serializable {
    @SerializedName("user_id")
    int id;
    String nickname;
    int gender;
    String phone;
    String portrait;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Maps gender to a display label: 0 gives 男, and any other value, 1 included, gives 女.
     */
    public String getGenderValue() {
        return gender == 0 ? "男" : "女";
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * portrait has a getter but no setter, so it is set only when the object is deserialized.
     */
    public String getPortrait() {
        return portrait;
    }
}
