/*
 * Holds the header data of one notice group. title, icon and unread start as null or 0 and are
 * filled by the setters, so a group whose count was never set reports 0 unread.
 */
package com.priritro.zsgj.module.user;

import support.widget.listview.expand.BaseExpendEntry;

/**
 * One notice type of the notice list with its title, icon and count of unread notices; the
 * notices are its children.
 */
public class NoticeExpendEntry extends BaseExpendEntry {
    String title;
    int icon;
    /**
     * 0 means nothing is unread; setUnread replaces this value rather than adding to it.
     */
    int unread;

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

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
