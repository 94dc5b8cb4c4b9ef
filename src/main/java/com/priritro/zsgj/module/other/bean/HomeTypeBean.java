/*
 * Holds one entry of the home page type list, with the fields kept as Strings plus a boolean
 * isOntuach flag. It is a plain Serializable bean that is read and written through getters and
 * setters, so it can travel inside Serializable holders such as HomeTypeBeanList. equals and
 * hashCode are built from the same set of fields, and that set leaves out extra, so equal beans
 * always hash alike.
 */
package com.priritro.zsgj.module.other.bean;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.Objects;

/**
 * 主页
 */
public class HomeTypeBean implements Serializable {

    //主页类型id
    private String   id;
    //主页类型名字
    private String   name;
    //图标
    private String   icon_img;
    //角标
    private String   corner;
    //跳转方式
    private String   jump_method;
    //跳转链接
    private String url;
    /**
     * Starts as the empty string rather than null, here and in the full constructor, so getExtra
     * returns "" until setExtra is called. It is left out of toString, equals and hashCode, so two
     * beans that differ only in extra compare equal.
     */
    private String extra="";
    //开启状态
    private String   status;
    //暂停状态
    private String   stop_status;
    private String   equipment;
    //排序
    private String   sort;
    //创建时间
    private String   create_time;
    //删除时间
    private String   delete_time;

    private String   corner_update_time;

    /**
     * The only non-String field. It defaults to false and no constructor sets it. Because it takes
     * part in equals and hashCode, changing it through setOntuach changes the bean's hash, which
     * matters in hash-based collections.
     */
    private boolean isOntuach = false;


    /**
     * Leaves every String field null except extra, which stays "", and leaves isOntuach false; the
     * setters fill in the rest.
     */
    public HomeTypeBean() {
    }


    /**
     * Arguments map one to one onto the fields in declaration order, with three exceptions: link
     * is stored in url, extra is reset to "", and isOntuach keeps its default of false.
     */
    public HomeTypeBean(String id, String name, String icon_img, String corner, String jump_method, String link, String status, String stop_status, String equipment, String sort, String create_time, String delete_time, String corner_update_time) {
        this.id = id;
        this.name = name;
        this.icon_img = icon_img;
        this.corner = corner;
        this.jump_method = jump_method;
        this.url = link;
        this.extra = "";
        this.status = status;
        this.stop_status = stop_status;
        this.equipment = equipment;
        this.sort = sort;
        this.create_time = create_time;
        this.delete_time = delete_time;
        this.corner_update_time = corner_update_time;
    }

    public String getExtra() {
        return extra;
    }
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_img() {
        return icon_img;
    }

    public void setIcon_img(String icon_img) {
        this.icon_img = icon_img;
    }

    public String getCorner() {
        return corner;
    }

    public void setCorner(String corner) {
        this.corner = corner;
    }

    public String getJump_method() {
        return jump_method;
    }

    public void setJump_method(String jump_method) {
        this.jump_method = jump_method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStop_status() {
        return stop_status;
    }

    public void setStop_status(String stop_status) {
        this.stop_status = stop_status;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public String getCorner_update_time() {
        return corner_update_time;
    }

    public void setCorner_update_time(String corner_update_time) {
        this.corner_update_time = corner_update_time;
    }

    public boolean isOntuach() {
        return isOntuach;
    }

    public void setOntuach(boolean ontuach) {
        isOntuach = ontuach;
    }

    @Override
    public String toString() {
        // Prints every field except extra, so two beans that print the same can still differ in
        // extra.
        return "HomeTypeBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", icon_img='" + icon_img + '\'' +
                ", corner='" + corner + '\'' +
                ", jump_method='" + jump_method + '\'' +
                ", url='" + url + '\'' +
                ", status='" + status + '\'' +
                ", stop_status='" + stop_status + '\'' +
                ", equipment='" + equipment + '\'' +
                ", sort='" + sort + '\'' +
                ", create_time='" + create_time + '\'' +
                ", delete_time='" + delete_time + '\'' +
                ", corner_update_time='" + corner_update_time + '\'' +
                ", isOntuach=" + isOntuach +
                '}';
    }

    /**
     * SuppressLint("NewApi") silences the lint check for java.util.Objects, which Android provides
     * only from API 19.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean equals(Object o) {
        // A same-reference match returns at once, and instanceof also rejects null, so
        // equals(null) is false. Objects.equals treats two nulls as equal, so two beans that both
        // have a null sort and match on every other field are equal.
        if (this == o) return true;
        if (!(o instanceof HomeTypeBean)) return false;
        HomeTypeBean bean = (HomeTypeBean) o;
        return isOntuach() == bean.isOntuach() &&
                Objects.equals(getId(), bean.getId()) &&
                Objects.equals(getName(), bean.getName()) &&
                Objects.equals(getIcon_img(), bean.getIcon_img()) &&
                Objects.equals(getCorner(), bean.getCorner()) &&
                Objects.equals(getJump_method(), bean.getJump_method()) &&
                Objects.equals(getUrl(), bean.getUrl()) &&
                Objects.equals(getStatus(), bean.getStatus()) &&
                Objects.equals(getStop_status(), bean.getStop_status()) &&
                Objects.equals(getEquipment(), bean.getEquipment()) &&
                Objects.equals(getSort(), bean.getSort()) &&
                Objects.equals(getCreate_time(), bean.getCreate_time()) &&
                Objects.equals(getDelete_time(), bean.getDelete_time()) &&
                Objects.equals(getCorner_update_time(), bean.getCorner_update_time());
    }

    @SuppressLint("NewApi")
    @Override
    public int hashCode() {
        // Hashes the same fourteen values that equals compares, so beans that are equal always
        // give the same hash.
        return Objects.hash(getId(), getName(), getIcon_img(), getCorner(), getJump_method(), getUrl(), getStatus(), getStop_status(), getEquipment(), getSort(), getCreate_time(), getDelete_time(), getCorner_update_time(), isOntuach());
    }
}
