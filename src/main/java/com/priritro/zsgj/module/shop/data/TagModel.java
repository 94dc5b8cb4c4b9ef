/*
 * Holds one tag as ViewContainer data; getTitle and isDefaultChecked answer the container, and
 * getId gives the tag's identifier.
 */
package com.priritro.zsgj.module.shop.data;

import java.io.Serializable;

import support.widget.ViewContainer;

/**
 * A goods tag choice for ViewContainer: its title is tag_name, and it is checked by default only
 * when setDefaultChecked(true) was called.
 */
public class TagModel implements ViewContainer.ContainerData, Serializable {
    String tag_name;
    int id;
    /**
     * As a field, it is serialized with the tag, so a copy keeps its checked default.
     */
    boolean isDefaultChecked = false;

    @Override
    public String getTitle() {
        return tag_name;
    }

    @Override
    public boolean isDefaultChecked() {
        return isDefaultChecked;
    }

    public void setDefaultChecked(boolean defaultChecked) {
        isDefaultChecked = defaultChecked;
    }

    public int getId() {
        return id;
    }
}
