/*
 * Wraps one transit route for a list adapter and adds real-time data for its first bus leg. The
 * base constructor calls processFirstBusLine, which looks up the local line by the map UID, then
 * by title, and then finds the boarding station on that line. Only when both lookups succeed does
 * it build a RealTransferBean for those line and station numbers. updateRealInfo later fills that
 * bean with fetched data, and getRealDescription chooses between its text and the two fallbacks.
 */
package com.priritro.zsgj.module.bus.bean;

import android.databinding.ObservableBoolean;

import com.baidu.mapapi.search.route.TransitRouteLine;
import com.priritro.zsgj.module.bus.model.BusLineModel;
import com.priritro.zsgj.module.bus.model.BusStationModel;

import java.util.List;

import rx.Observable;

public class RouteLineAdapterBean extends RouteLineBean {

    /**
     * These line and station fields are assigned by processFirstBusLine during super(line), before
     * this class's field initializers run. They must stay without initializers or the lookup
     * results would be overwritten, and transferBean is still null at that point.
     */
    RealTransferBean realTransferBean;
    TransferBean transferBean;
    private BusLine busLine;
    private TxBusStation txBusStation;
    ObservableBoolean showingChild = new ObservableBoolean(false);

    /**
     * getLineId and getStationNo return 0 when the matching lookup failed.
     */
    public int getLineId() {
        if(busLine != null)
        {
            return  busLine.getId();
        }
        return 0;
    }

    public int getStationNo() {
        if(txBusStation != null)
        {
            return  txBusStation.getStationNo();
        }
        return 0;
    }

    public RouteLineAdapterBean(TransitRouteLine line,TransferBean transferBean) {
        super(line);
        this.transferBean = transferBean;
    }

    public RealTransferBean getRealTransferBean() {
        return realTransferBean;
    }

    /**
     * Returns real-time text when both line and station matched, the no-station text when only the
     * line matched, and the no-line text otherwise.
     */
    public String getRealDescription() {

        if(realTransferBean != null) {
            return realTransferBean.getRealDescription();
        }
        if(busLine != null) {
            return RealTransferBean.TEMPLATE_NO_MATCH_STATION;
        }

        return RealTransferBean.TEMPLATE_NO_MATCH_LINE;
    }

    @Override
    protected void processFirstBusLine(TransitRouteLine.TransitStep step) {
        super.processFirstBusLine(step);
        String stationName = step.getEntrance().getTitle();
        String lineTitle = step.getVehicleInfo().getTitle();
        // Drops the final character of the entrance title before the station lookup, so the title
        // must have at least one character.
        stationName = stationName.substring(0,stationName.length()-1);

        String uid = step.getVehicleInfo().getUid();
        BusLineModel busLineModel = new BusLineModel();
        BusStationModel busStationModel = new BusStationModel();
        busLine = busLineModel.findByBaiduUID(uid);
        if(busLine == null) {
            // When the UID lookup fails, the first line whose name matches the vehicle title is
            // used.
            List<BusLine> lines = busLineModel.findByName(lineTitle);
            if(lines.size()>0) {
                busLine = lines.get(0);
            }
        }

        if(busLine != null) {
            txBusStation = busStationModel.findByLineIdStationName(busLine.getId(),stationName);
        }


        if(busLine != null && txBusStation != null) {
            realTransferBean = RealTransferBean.buildEmptyBean(busLine.getId(),txBusStation.getStationNo(),RealTransferBean.class);
        }

    }

    public ObservableBoolean getShowingChild() {
        return showingChild;
    }

    public void setShowingChild(boolean b) {
        showingChild.set(b);
    }

    public TransferBean getTransferBean() {
        return transferBean;
    }

    public void setTransferBean(TransferBean transferBean) {
        this.transferBean = transferBean;
    }

    /**
     * Builds one bean per route in input order, all sharing the given transferBean, and blocks
     * until the list is complete; an empty input gives an empty list.
     */
    public static List<RouteLineAdapterBean> convert(List<TransitRouteLine> routeLineBeans,TransferBean transferBean)
    {
        return    Observable.from(routeLineBeans)
                .flatMap(line->
                    Observable.just(new RouteLineAdapterBean(line,transferBean))
                ).toList()
                .toBlocking().first();
    }

    public void updateRealInfo(StationRealResult src) {
        // Does nothing when the route had no line and station match; otherwise replaces the bean's
        // data with src's list, so src must be non-null.
        if(realTransferBean != null) {
            realTransferBean.setRealDatas(src.getRealData());
        }
    }

    public boolean hasLineAndStationInfo() {
        return realTransferBean!=null;
    }
}
