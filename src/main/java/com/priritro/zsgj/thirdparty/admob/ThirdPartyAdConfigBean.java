/*
 * Holds one ad place's server setting. isEnable reduces status to yes or no, so any status other
 * than 1, for example 0 or 2, counts as off.
 */
package com.priritro.zsgj.thirdparty.admob;

/**
 * Server setting of one third-party ad place (type 1 splash, 2 home banner, 7 bus banner): status
 * 1 shows it, position 0 puts it first and 10 last, show_close 1 gives it a close button.
 */
public class ThirdPartyAdConfigBean {
    int type;
    int status;
    int position;
    int show_close;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public boolean isEnable() {
        return status == 1;
    }

    public int getPosition() {
        return position;
    }

    public int getShowClose() {
        return show_close;
    }
}
