/*
 * Holds the header data of one favourites group. Both fields start as null or 0 and are filled by
 * the setters before the list shows the group.
 */
package com.priritro.zsgj.module.user;

import support.widget.listview.expand.BaseExpendEntry;

/**
 * One group of the favourites list (lines, stations, bike stations, places) with its title and
 * icon; the favourites are its children.
 */
public class FavExpEntity extends BaseExpendEntry {
    String title;
    int icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
