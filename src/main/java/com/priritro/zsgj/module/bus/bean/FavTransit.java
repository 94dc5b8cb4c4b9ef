/*
 * Holds a saved transit trip between two named points. Each point is stored as separate latitude
 * and longitude columns, and Baidu LatLng and PlanNode objects are handed out built from them. The
 * LatLng setters write through to the double columns. The getters build a LatLng from those
 * columns on first use and cache it, so the route nodes and reverse() both go through that cache.
 */
package com.priritro.zsgj.module.bus.bean;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = FavTransit.TABLE_NAME)
public class FavTransit {

    public static final String TABLE_NAME = "fav_transit";

    @DatabaseField(columnName = "id", generatedId = true)
    int id;
    @DatabaseField(columnName = "start_name")
    String start_name;
    @DatabaseField(columnName = "end_name")
    String end_name;
    @DatabaseField(columnName = "start_lat")
    double start_lat;
    @DatabaseField(columnName = "start_lng")
    double start_lng;
    @DatabaseField(columnName = "end_lat")
    double end_lat;
    @DatabaseField(columnName = "end_lng")
    double end_lng;
    /**
     * This field is not persisted: only the double columns reach the table, and the cache is
     * rebuilt from them after a load.
     */
    @DatabaseField(persisted = false)
    transient LatLng startLatLng;
    @DatabaseField(persisted = false)
    transient LatLng endLatLng;
    /**
     * The policy has no DatabaseField and is transient, so it lives only in memory and is lost
     * once the row is stored and read back.
     */
    transient TransitRoutePlanOption.TransitPolicy policy;

    public double getStart_lat() {
        return start_lat;
    }

    public void setStart_lat(double start_lat) {
        this.start_lat = start_lat;
    }

    public double getStart_lng() {
        return start_lng;
    }

    public void setStart_lng(double start_lng) {
        this.start_lng = start_lng;
    }

    public double getEnd_lat() {
        return end_lat;
    }

    public void setEnd_lat(double end_lat) {
        this.end_lat = end_lat;
    }

    public double getEnd_lng() {
        return end_lng;
    }

    public void setEnd_lng(double end_lng) {
        this.end_lng = end_lng;
    }

    public TransitRoutePlanOption.TransitPolicy getPolicy() {
        return policy;
    }

    public void setPolicy(TransitRoutePlanOption.TransitPolicy policy) {
        this.policy = policy;
    }

    /**
     * 起点终点换位置，交换LatLng、经纬度字段和名称
     */
    public void reverse() {
        // The swap reads through the getters, so a row loaded from the table gets its LatLng built
        // before swapping, and the setters then copy the swapped coordinates into the columns.
        // Example: start (22.5, 113.4) and end (22.3, 113.6) become start (22.3, 113.6) and end
        // (22.5, 113.4).
        LatLng tmp = getStartLatLng();
        setStartLatLng(getEndLatLng());
        setEndLatLng(tmp);
        String s = start_name;
        start_name = end_name;
        end_name = s;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStart_name() {
        return start_name;
    }

    public String getEnd_name() {
        return end_name;
    }

    public void setEnd_name(String end_name) {
        this.end_name = end_name;
    }

    public void setStart_name(String start_name) {
        this.start_name = start_name;
    }

    public LatLng getStartLatLng() {
        // The object is built once. A later setStart_lat or setStart_lng does not replace it after
        // it is cached; only setStartLatLng does.
        if (startLatLng == null) {
            startLatLng = new LatLng(start_lat, start_lng);
        }
        return startLatLng;
    }

    public void setStartLatLng(LatLng startLatLng) {
        this.startLatLng = startLatLng;
        // The cache and the columns are kept in step, so the stored row matches what
        // getStartLatLng returns.
        this.start_lat = startLatLng.latitude;
        this.start_lng = startLatLng.longitude;
    }

    public LatLng getEndLatLng() {
        if (endLatLng == null) {
            endLatLng = new LatLng(end_lat, end_lng);
        }
        return endLatLng;
    }

    public void setEndLatLng(LatLng endLatLng) {
        this.endLatLng = endLatLng;
        this.end_lat = endLatLng.latitude;
        this.end_lng = endLatLng.longitude;
    }

    public PlanNode getStartNode() {
        return PlanNode.withLocation(getStartLatLng());
    }

    public PlanNode getEndNode() {
        return PlanNode.withLocation(getEndLatLng());
    }

}
