/*
 * Holds one duration option, an id and a display name, for a ViewContainer, which reads getTitle
 * and isDefaultChecked; it is Serializable.
 */
package com.priritro.zsgj.module.shop.data;

import java.io.Serializable;

import support.widget.ViewContainer;

public class DurationModel implements ViewContainer.ContainerData, Serializable{
    String duration_name;
    int id;
    /**
     * Starts false; only setDefaultChecked changes it.
     */
    boolean isDefaultChecked = false;

    @Override
    public String getTitle() {
        return duration_name;
    }

    @Override
    public boolean isDefaultChecked() {
        return isDefaultChecked;
    }

    public void setDefaultChecked(boolean defaultChecked) {
        isDefaultChecked = defaultChecked;
    }

    public String getDuration_name() {
        return duration_name;
    }

    public void setDuration_name(String duration_name) {
        this.duration_name = duration_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
