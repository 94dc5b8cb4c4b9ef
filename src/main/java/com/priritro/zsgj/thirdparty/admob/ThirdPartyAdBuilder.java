/*
 * Builds an Ad of type 2 flagged as third-party, with empty strings rather than null for its title
 * and content.
 */
package com.priritro.zsgj.thirdparty.admob;

import com.priritro.zsgj.common.bean.Ad;

public class ThirdPartyAdBuilder {


    public static Ad buildMainPageAd() {

        Ad ad = new Ad();
        ad.setType(2);
        ad.setContent("");
        ad.setTitle("");
        ad.setThirdParty(true);

        return ad;
    }

}
