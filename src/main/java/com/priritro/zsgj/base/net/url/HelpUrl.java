/*
 * Help page names plus two builders that prefix them with the server base URL from NetEnvironment,
 * not the zsgj base.
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

public class HelpUrl {
    public static final String UserGuide = "UserGuide.html";
    public static final String AboutUs = "AboutUs.html";
    public static final String BusHelp = "BusHelp.html";
    public static final String CarHelp = "CarHelp.html";
    public static final String DDCHelp = "DDCHelp.html";
    public static final String DDCGuide = "DDCGuide.html";
    public static final String CREDIT = "Credit.html";
    public static final String AnnualSurveyHelp = "InspectionHelp.html";

    /**
     * These two have no .html suffix, so getUrl(BikeHelp) ends in "/help/help/showBikeHelp".
     */
    public static final String BikeHelp = "showBikeHelp";
    public static final String ShowCardHelp = "showCardHelp";

    public static String getUrl(String url) {
        return NetEnvironment.getBaseServerUrl() + "/help/help/" + url;
    }

     /**
      * Prefixes the given name with the base server URL and the zsqc group path; the argument is
      * appended as is.
      */
     public static String getgetBaseZsqcUrl(String url) {
        return NetEnvironment.getBaseServerUrl() + "/zsqc-admin/public/index.php/zsqc/group/" + url;
    }
}
