/*
 * Serializable data holder for one shop item: id, name, description, price, tip text, notice text
 * and image references. The two image accessors turn stored references into display data.
 * getIcon_url passes the stored icon value through CommonModule.getShopImageUrl on every read.
 * getDetailUrlModel splits the detail string into a list of banner models. The setters store
 * values unchanged, so the fields keep the raw references and conversion happens only when they
 * are read.
 */
package com.priritro.zsgj.module.shop.model;

import android.text.TextUtils;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.net.url.CommonModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import support.ad.BannerBaseModel;
import support.ad.IAd;

public class ShopItemModel implements Serializable {

    int id;
    String name;
    String description;

    String detail_url;
    String icon_url;
    String tip;

    String get_notice;

    double price;

    public String getDetail_url() {
        return detail_url;
    }

    /**
     * Builds a banner list from detail_url. A null or empty value yields one banner holding a
     * local placeholder drawable, so the returned list is never empty. Otherwise each
     * ';'-separated segment becomes one banner built from its resolved shop image URL, e.g.
     * "a.jpg;b.jpg" gives two banners. String.split drops trailing empty segments, so "a.jpg;"
     * gives one.
     */
    public List<? extends IAd> getDetailUrlModel() {
        List<BannerBaseModel> tmpList = new ArrayList<>();
        if (TextUtils.isEmpty(detail_url)) {
            BannerBaseModel baseModel = new BannerBaseModel(R.drawable.loading288x160);
            tmpList.add(baseModel);
            return tmpList;
        }
        //商品详情 广告地址  多张 ；号分隔
        String[] imgs = detail_url.split(";");
        for (String s : imgs) {
            BannerBaseModel baseModel = new BannerBaseModel(CommonModule.getShopImageUrl(s));
            tmpList.add(baseModel);
        }
        return tmpList;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Unlike the other getters, this returns the icon value resolved through
     * CommonModule.getShopImageUrl rather than the stored field.
     */
    public String getIcon_url() {
        return CommonModule.getShopImageUrl(icon_url);
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getGet_notice() {
        return get_notice;
    }

    public void setGet_notice(String get_notice) {
        this.get_notice = get_notice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
