/*
 * Produces the one-line real-time summary for a transfer route, based only on the first entry of
 * getNearbyStations. The package-level TEMPLATE strings are fallbacks that RouteLineAdapterBean
 * shows when it has no line or station match.
 */
package com.priritro.zsgj.module.bus.bean;

import java.util.List;

public class RealTransferBean extends BaseRealBean {
    static String TEMPLATE_NO_MATCH_LINE = "该线路无实时车辆信息";
    static String TEMPLATE_NO_MATCH_STATION = "无法匹配到站点，请点击查看实时数据";

    public static final String T_STATION_BUS = "最近的车离此还有%s站 >";
    public static final String T_NO_BUS = "暂无车辆向本站驶来 >";
    public static final String T_ON_STATION = "车辆已到达 >";
    public static final String T_NEAR_STATION = "车辆即将到达 >";
    public static final String T_LODING = "未加载到有效车辆信息 >";



    @Override
    public String getRealDescription() {
        List<RealData> list = getNearbyStations();

        // A null or empty list, a null state, or any state other than 2, 3 and 4 leaves the no-bus
        // text; state 2 with stationDiff 4 puts "4" into the station template.
        String result = T_NO_BUS;
        if(list!=null && list.size()>=1) {
            RealData realData = list.get(0);
            RealData.RealState rs = realData.getRealDescription(stationNo);
            if(rs == null) {
                return  result;
            }
            switch (rs.state) {
                case 2:
                    result = String.format(T_STATION_BUS, rs.stationDiff);
                    break;
                case 3:
                    result = T_ON_STATION;
                    break;
                case 4:
                    result = T_NEAR_STATION;
                    break;
            }
        }

        return result;
    }

        public static RealTransferBean convert(RealTransferBean bean,StationRealResult src) {
            return  null;
    }
}
