/*
 * Holds the insurance page config read from the server. PiccX5WebActivity needs url to be set, and
 * it hides the contact button when status is 0 or phone is empty.
 */
package com.priritro.zsgj.module.picc;

/**
 * Server setting of the insurance page: its address, and the consulting phone with status 0
 * hiding the contact button.
 */
public class PiccConfigBean {
    int status;
    String phone;
    String url;

    public int getStatus() {
        return status;
    }

    public String getPhone() {
        return phone;
    }

    public String getUrl() {
        return url;
    }
}
