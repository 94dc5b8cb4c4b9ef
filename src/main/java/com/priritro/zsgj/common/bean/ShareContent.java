/*
 * Plain holder for the four share strings. They are filled from the server's JSON and read back
 * through the getters.
 */
package com.priritro.zsgj.common.bean;

import support.json.annotations.SerializedName;

/**
 * What a share shows: title, text, link and image address (img_url in the server's answer).
 */
public class ShareContent {
    String title;
    String text;
    String url;
    /**
     * Maps the snake_case key img_url to this camelCase field; the other three fields match their
     * keys by name.
     */
    @SerializedName("img_url")
    String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
