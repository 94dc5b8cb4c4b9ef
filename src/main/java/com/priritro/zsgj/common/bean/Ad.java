/*
 * Describes one advertisement: Gson maps it from JSON, ORMLite stores it in table ad, and it
 * applies its text and icon form to views. Only fields carrying @DatabaseField become columns, so
 * colors, font size, timing and similar values live in memory and JSON only. setBackground and
 * processText read colors as "R,G,B" strings through parseColor and font size in sp. When a value
 * is empty or zero, they leave the view's own style in place.
 */
package com.priritro.zsgj.common.bean;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritro.zsgj.common.bean.base.FlipperAble;
import com.priritro.zsgj.core.helper.ImageHelper;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import support.ad.IAd;

/**
 * The primary-key column ad_id is filled from the field id, so rows are keyed by ad ID.
 */
@DatabaseTable(tableName = "ad")
public class Ad implements Serializable, IAd, FlipperAble.IFlipperAble {


    /**
     * 显示公交首页的弹窗广告
     */
    public static final int AD_FLOAT_WINDOW = 9;

    /**
     * position has no column, so an ad read back from the database has position 0.
     */
    @SerializedName("position")
    int position;

    /**
     * Column-name constants shared with the id and categoryId annotations, so queries can name the
     * same columns.
     */
    public static final String AD_CATEGORY_ID = "ad_category_id";

    public static final String AD_ID = "ad_id";
    /**
     * 默认的文本字体大小
     */
    public static final int DEFAULT_TEXT_SIZE = 18;
    /**
     * 文本模式标识符
     */
    public static final int SINGLE_TEXT = 1;
    public static final int MUTIL_TEXT = 2;
    private static final int MUTIL_TEXT_IMG = 3;
    private static final int SINGLE_TEXT_IMG = 4;

    /**
     * Placement codes 1 to 5, 7, 8 and the 9 of AD_FLOAT_WINDOW share one number space, so any new
     * placement needs a number none of them uses.
     */
    public static final int AD_SPLASH = 1;
    public static final int AD_MAIN_PAGE = 2;
    public static final int AD_NOTICE = 3;
    public static final int AD_CAR_SERVICE = 4;  // 汽车服务
    public static final int AD_SHOP = 5;

    public static final int AD_WAITING = 7; // 搭车候车首页广告

    public static final int AD_WAITING_CAR = 8; // 搭车等待车辆


    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isThirdParty() {
        return isThirdParty;
    }

    public void setThirdParty(boolean isThirdParty) {
        this.isThirdParty = isThirdParty;
    }

    /**
     * Neither isThirdParty nor extra has a column, so an ad loaded from the database has
     * isThirdParty false and extra null.
     */
    boolean isThirdParty = false;
    String extra;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getAdShowModule() {
        return adShowModule;
    }

    public void setAdShowModule(String adShowModule) {
        this.adShowModule = adShowModule;
    }

    public int getAdShowTime() {
        return adShowTime;
    }

    public void setAdShowTime(int adShowTime) {
        this.adShowTime = adShowTime;
    }

    public int getTimeId() {
        return timeId;
    }

    public void setTimeId(int timeId) {
        this.timeId = timeId;
    }

    public int getUpTime() {
        return upTime;
    }

    public void setUpTime(int upTime) {
        this.upTime = upTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getAdSuggest() {
        return adSuggest;
    }

    public void setAdSuggest(String adSuggest) {
        this.adSuggest = adSuggest;
    }

    public int getAdAnimType() {
        return adAnimType;
    }

    public void setAdAnimType(int adAnimType) {
        this.adAnimType = adAnimType;
    }

    public String getStations() {
        return stations;
    }

    public void setStations(String stations) {
        this.stations = stations;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * An int field that no font_size value filled stays 0, so 0 maps to DEFAULT_TEXT_SIZE:
     * fontSize 0 returns 18 and fontSize 14 returns 14.
     */
    @Override
    public int getFontSize() {
        if (fontSize == 0)
            return DEFAULT_TEXT_SIZE;
        return fontSize;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    @Override
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    /**
     * The flipper text is the content field, the same value getContent returns.
     */
    @Override
    public String getFlipperContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public int getAd_corner() {
        return ad_corner;
    }

    public void setAd_corner(int ad_corner) {
        this.ad_corner = ad_corner;
    }

    /**
     * 广告ID
     */
    @SerializedName("ad_id")
    @DatabaseField(id = true, columnName = AD_ID)
    int id;
    /**
     * 广告类型
     */
    @DatabaseField(columnName = "type")
    int type;

    /**
     * 广告状态
     */
    @DatabaseField(columnName = "status")
    int status;
    /**
     * 广告图片地址
     */
    @SerializedName("url")
    @DatabaseField(columnName = "url")
    String url;
    /**
     * 点击访问的URL
     */
    @SerializedName("click_url")
    @DatabaseField(columnName = "click_url")
    String clickUrl;
    /**
     * 广告标题
     */
    @DatabaseField(columnName = "title")
    String title;
    /**
     * 广告简介
     */
    @DatabaseField(columnName = "content")
    String content;
    /**
     * 广告分类ID
     */
    @SerializedName("ad_category_id")
    @DatabaseField(columnName = AD_CATEGORY_ID)
    int categoryId;

    /**
     * 文本背景颜色
     */
    @SerializedName("background")
    String backgroundColor;
    /**
     * 字体颜色
     */
    @SerializedName("font_color")
    String fontColor;
    /**
     * 字体大小
     */
    @SerializedName("font_size")
    int fontSize;
    /**
     * 是否可以分享: 0：不可以,1：可以
     */
    @SerializedName("share")
    int share;

    /**
     * 打开链接的方式 0:本应用打开,1:浏览器打开
     */
    @SerializedName("show_in_browser")
    int showType;

    /**
     * ad_corner is both read from JSON and stored as a column.
     */
    @SerializedName("ad_corner")
    @DatabaseField(columnName = "ad_corner")
    int ad_corner;

    /**
     * A null or empty backgroundColor leaves the view's background untouched. Otherwise the
     * background becomes the opaque color from parseColor.
     */
    @Override
    public void setBackground(View v) {
        if (!TextUtils.isEmpty(backgroundColor)) {
            v.setBackgroundColor(parseColor(backgroundColor));
        }
    }

    @Override
    public void processText(TextView view) {
        if (!TextUtils.isEmpty(fontColor)) {
            view.setTextColor(parseColor(fontColor));
        }
        // This reads the raw field rather than getFontSize, so a zero size keeps the TextView's
        // own size instead of forcing 18 sp.
        if (fontSize != 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
    }

    /**
     * Splits the string on commas and reads the first three parts as red, green and blue.
     * Color.rgb gives them full alpha.
     */
    private int parseColor(String color) {
        // 颜色格式为 "R,G,B"
        int R = 0;
        int G = 0;
        int B = 0;
        // The first part that fails stops the parsing, so earlier components keep their values and
        // the rest stay 0. For "12,34", arr[2] throws after R=12 and G=34, which gives
        // rgb(12,34,0). A non-numeric first part gives black.
        try {
            String[] arr = color.split(",");
            R = Integer.parseInt(arr[0]);
            G = Integer.parseInt(arr[1]);
            B = Integer.parseInt(arr[2]);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because the return sits in finally, a caught exception never escapes and the method
            // always returns a color.
            return Color.rgb(R, G, B);
        }

    }

    /**
     * An empty url hides the icon with INVISIBLE, so the view keeps its space in the layout.
     */
    @Override
    public void setIcon(ImageView view) {
        if (!TextUtils.isEmpty(url)) {
            view.setVisibility(View.VISIBLE);
            ImageHelper.loadTextAdImage(view, url);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 只需要广告ID和URL相同即可
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            Ad other = (Ad) o;
            // The IDs must match first. If the other ad's URL is null, the two count as equal
            // whatever this URL is, so id 5 with a null url equals id 5 with any url.
            if (other.getId() != this.id)
                return false;
            else if (other.getUrl() == null)
                return true;
            else {
                return other.getUrl().equals(this.getUrl());
            }
        }
    }

    /**
     * 站点推荐
     */
    @SerializedName("stations")
    String stations;

    /**
     * Gson reads the value from either JSON key and writes it under the first name.
     */
    @SerializedName(value = "ad_remian_time", alternate = {"ad_remain_time"})
    int adShowTime;
    /**
     * 显示模块
     */
    @SerializedName("show_module")
    String adShowModule;

    /**
     * 时间ID
     */
    @SerializedName("time_id")
    int timeId;
    /**
     * 发布时间
     */
    @SerializedName("up_time")
    int upTime;
    /**
     * 过期时间
     */
    @SerializedName("end_time")
    int endTime;
    /**
     * 建议
     */
    @SerializedName("ad_suggest")
    String adSuggest;
    /**
     * 动画编号
     */
    @SerializedName("ad_animation")
    int adAnimType;

    /**
     * Returns the same url that setIcon loads, so image consumers show the same picture.
     */
    @Override
    public String getImageUrl() {
        return getUrl();
    }

    @Override
    public int getImageRes() {
        return imageRes;
    }

    /**
     * imageRes has no column, so it is not stored in table ad.
     */
    int imageRes;

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    /**
     * Exposes clickUrl under the getAdClickUrl name.
     */
    public String getAdClickUrl() {
        return getClickUrl();
    }

    /**
     * Leaves out position, isThirdParty, extra, ad_corner, adShowTime and adShowModule.
     */
    @Override
    public String toString() {
        return "Ad{" +
                "id=" + id +
                ", type=" + type +
                ", status=" + status +
                ", url='" + url + '\'' +
                ", clickUrl='" + clickUrl + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", categoryId=" + categoryId +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", fontColor='" + fontColor + '\'' +
                ", fontSize=" + fontSize +
                ", share=" + share +
                ", showType=" + showType +
                ", imageRes=" + imageRes +
                ", timeId=" + timeId +
                ", upTime=" + upTime +
                ", endTime=" + endTime +
                ", adSuggest='" + adSuggest + '\'' +
                ", adAnimType=" + adAnimType +
                ", stations='" + stations + '\'' +
                '}';
    }
}
