/*
 * Holds one station row for a list, with its distance and the set of line names passing it.
 */
package com.priritro.zsgj.module.bus.bean;

import java.util.HashSet;
import java.util.Set;

public class StationAdapterBean {
    public  int distance;
    public  String stationName;
    public Set<String>   lineNames = new HashSet<String>();

    public String getLineName() {
        String result = "";
        if(lineNames.size() > 0)
        {
            for(String name : lineNames)
            {
                result += name;
                result += "、";
            }
            // Joins the names with "、" and trims the trailing separator; order follows HashSet
            // iteration, not insertion.
            result = result.substring(0, result.length() - 1);
        }
        return  result;
    }
}
