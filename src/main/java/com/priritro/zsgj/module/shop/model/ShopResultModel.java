/*
 * Serializable result record for a shop redemption: ids, type, verification code and flag, integer
 * timestamps, and nested business, item and lottery models. The lottery object is read from a
 * "lottery" key via @SerializedName, while the field keeps the name lotteryItem.
 * getVerifyCodeWithBlank formats the stored code for display through the static convert helper.
 */
package com.priritro.zsgj.module.shop.model;

import java.io.Serializable;

import support.json.annotations.SerializedName;

public class ShopResultModel implements Serializable {

    int id;
    int type;
    String verify_code;
    int is_verify;

    int verify_time;
    int time;

    ShopBusinessModel business;
    ShopItemModel item;
    /**
     * 抽奖
     */
    @SerializedName("lottery")
    ShopResultLottery lotteryItem;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVerify_code() {
        return verify_code;
    }

    /**
     * 卡号分成三段显示
     */
    public String getVerifyCodeWithBlank() {
        String code = verify_code;
        return convert(code);
    }

    /**
     * Splits a code of exactly 12 characters into three groups of four joined by spaces, e.g.
     * "123456789012" becomes "1234 5678 9012". Null or any other length returns an empty string,
     * not the raw code.
     */
    public static String convert(String code) {
        String tip = "";
        if (code != null && code.length() == 12) {
            tip = code.substring(0, 4);
            tip += " ";
            tip += code.substring(4, 8);
            tip += " ";
            tip += code.substring(8, 12);
        }
        return tip;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }

    public int getVerify_time() {
        return verify_time;
    }

    public void setVerify_time(int verify_time) {
        this.verify_time = verify_time;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public ShopBusinessModel getBusiness() {
        return business;
    }

    public void setBusiness(ShopBusinessModel business) {
        this.business = business;
    }

    public ShopItemModel getItem() {
        return item;
    }

    public void setItem(ShopItemModel item) {
        this.item = item;
    }

    public ShopResultLottery getLotteryItem() {
        return lotteryItem;
    }

    public void setLotteryItem(ShopResultLottery lotteryItem) {
        this.lotteryItem = lotteryItem;
    }
}
