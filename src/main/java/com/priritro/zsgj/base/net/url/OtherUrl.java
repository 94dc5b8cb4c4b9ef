/*
 * Static builders for one-off zsgj URLs; the EBike ones return String.format templates whose
 * placeholders callers must fill.
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

public class OtherUrl {

    public static String getAirportUrl() {
        return NetEnvironment.getBaseZsgjUrl() +"/" + "Airport";
    }

    public static String getEBikeLogin() {
        return NetEnvironment.getBaseZsgjUrl() +"/" + "EBike" +"/" + "vLoginSystem?name=%s&pwd=%s";
    }

    public static String getEBikeloadLocation() {
        // For example, String.format(result, 12, "k") gives
        // ".../EBike/loadLocation?vid=12&vKey=k"; each %d needs an integral argument.
        return NetEnvironment.getBaseZsgjUrl() +"/" + "EBike" +"/" + "loadLocation?vid=%d&vKey=%s";
    }

    public static String getEBikeloadHistory() {
        return NetEnvironment.getBaseZsgjUrl() +"/" + "EBike" +"/" + "loadHistory?vid=%d&vKey=%s&bTime=%d&eTime=%d";
    }

    public static String getDownLoadAppUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/Download/downloadApp";
    }

    public static String getBusinessUrl() {
        // Adds an extra zsgj segment: base + "/zsgj/Business/Login/login".
        return NetEnvironment.getBaseZsgjUrl() + "/zsgj" + "/" + "Business" + "/" + "Login" + "/" + "login";
    }
}
