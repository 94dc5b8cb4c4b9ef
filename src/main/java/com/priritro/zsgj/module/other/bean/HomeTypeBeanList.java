/*
 * Wraps a list of HomeTypeBean in a single Serializable object, with equality and hashing
 * delegated to the list.
 */
package com.priritro.zsgj.module.other.bean;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public  class HomeTypeBeanList implements Serializable {
    /**
     * Serializing the wrapper also requires the list implementation itself to be Serializable, as
     * ArrayList is.
     */
    private List<HomeTypeBean> typeBeanList;

    public List<HomeTypeBean> getTypeBeanList() {
        return typeBeanList;
    }

    public void setTypeBeanList(List<HomeTypeBean> typeBeanList) {
        this.typeBeanList = typeBeanList;
    }


    @Override
    public String toString() {
        return "HomeTypeBeanList{" +
                "typeBeanList=" + typeBeanList +
                '}';
    }

    @SuppressLint("NewApi")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeTypeBeanList)) return false;
        HomeTypeBeanList that = (HomeTypeBeanList) o;
        // List equality is element-wise and in order, using HomeTypeBean.equals, so the same beans
        // in a different order are unequal. Two wrappers that both hold null lists are equal.
        return Objects.equals(getTypeBeanList(), that.getTypeBeanList());
    }

    @SuppressLint("NewApi")
    @Override
    public int hashCode() {
        return Objects.hash(getTypeBeanList());
    }
}
