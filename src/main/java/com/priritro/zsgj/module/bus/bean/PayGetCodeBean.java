/*
 * Holds the server's ride-code setting; isIsEnable and setIsEnable read and write the flag, while
 * url can only be read.
 */
package com.priritro.zsgj.module.bus.bean;

/**
 * Ride QR code settings from the server: whether the code entry is shown and the page it opens.
 */
public class PayGetCodeBean {
    boolean isEnable;
    String url;

    public boolean isIsEnable() {
        return isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public String getUrl() {
        return url;
    }
}
