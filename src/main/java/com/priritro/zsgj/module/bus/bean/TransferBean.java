/*
 * Holds the start and end of a transit query and is stored in the history_transit table through
 * ORMLite, using the same column names as Gson keys. Names and raw lat/lng doubles are the
 * persisted columns. The TXLatLng objects are caches that setters fill and getters rebuild lazily
 * from the doubles, which is how a row loaded from the database gets its points back. counts and
 * lastRecordTime record how often and when a pair was used, and checkDataComplete checks the pair
 * before use.
 */
package com.priritro.zsgj.module.bus.bean;

import com.priritro.zsgj.base.map.TXLatLng;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "history_transit")
public class TransferBean implements Serializable{

    /*id*/
    @DatabaseField(generatedId = true)
    int id;

    /**
     * startName and endName both carry uniqueCombo, so the table allows one row per start-and-end
     * name pair, while either name alone may repeat.
     */
    public static final String START_NAME = "start_name";
    /*起点名称*/
    @SerializedName(START_NAME)
    @DatabaseField(columnName = START_NAME,uniqueCombo = true)
    String startName;
    /*起点纬度*/
    public static final String START_LAT = "start_lat";
    @SerializedName(START_LAT)
    @DatabaseField(columnName = START_LAT)
    double startLat;
    /*起点经度*/
    public static final String START_LNG = "start_lng";
    @SerializedName(START_LNG)
    @DatabaseField(columnName = START_LNG)
    double startLng;


    public static final String END_NAME = "end_name";
    /*终点名称*/
    @SerializedName(END_NAME)
    @DatabaseField(columnName = END_NAME,uniqueCombo = true)
    String endName;
    /*终点纬度*/
    public static final  String END_LAT = "end_lat";
    @SerializedName(END_LAT)
    @DatabaseField(columnName = END_LAT)
    double endLat;
    /*终点经度*/
    public static final  String END_LNG = "end_lng";
    @SerializedName(END_LNG)
    @DatabaseField(columnName = END_LNG)
    double endLng;

    /*统计次数*/
    public static final String COUNTS = "counts";
    @SerializedName(COUNTS)
    @DatabaseField(columnName = COUNTS)
    int counts;

    /*最后记录时间*/
    public static final String LAST_RECORD_TIME = "last_record_time";
    @SerializedName(LAST_RECORD_TIME)
    @DatabaseField(columnName = LAST_RECORD_TIME)
    long lastRecordTime;

    /**
     * These are not database columns; they stay null until a setter or getter fills them.
     */
    TXLatLng startLatLng;
    TXLatLng endLatLng;

    public void setLastRecordTime(long lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }

    public void addCounts() {
        counts++;
    }

    /**
     * Keeps the cache and the persisted doubles in step, so latLng must be non-null.
     */
    public void setStartLatLng(TXLatLng latLng) {

        startLatLng = latLng;
        this.startLat = latLng.getLatitude();
        this.startLng = latLng.getLongitude();
    }

    public void setEndLatLng(TXLatLng latLng) {
        endLatLng = latLng;
        this.endLat = latLng.getLatitude();
        this.endLng = latLng.getLongitude();
    }

    /**
     * Builds the cache from the stored doubles on first call and returns that same object
     * afterwards.
     */
    public TXLatLng getStartLatLng() {
        if(startLatLng == null) {
            startLatLng = new TXLatLng(startLat,startLng);
        }
        return startLatLng;
    }

    public TXLatLng getEndLatLng() {
        if(endLatLng == null) {
            endLatLng = new TXLatLng(endLat,endLng);
        }
        return  endLatLng;
    }

    public String getStartName(){
        return  startName;
    }
    public String getEndName(){
        return  endName;
    }

    public void setStart(String stationName,TXLatLng latLng) {
        this.startName = stationName;
        setStartLatLng(latLng);
    }
    public void setEnd(String stationName,TXLatLng latLng) {

        this.endName = stationName;
        setEndLatLng(latLng);
    }

    public void exchange() {
        // Reading through the getters first makes both caches exist, so a bean loaded from the
        // database swaps real points rather than nulls; the names are swapped afterwards.
        TXLatLng oldStartLatLng = getStartLatLng();
        setStartLatLng(getEndLatLng());
        setEndLatLng(oldStartLatLng);

        String oldStartName = startName;

        startName = endName;
        endName = oldStartName;

    }

    /**
     * Checks the cached points, not the doubles, so a loaded bean passes only after its getters or
     * setters have filled them. Equal start and end names fail with the too-close message even
     * when the coordinates differ.
     */
    public void checkDataComplete()throws Exception{
        if(startLatLng ==null || startName == null) {
            throw new Exception("请选择起点!");
        }

        if(endLatLng == null || endName == null) {
            throw new Exception("请选择终点!");
        }
        if(startName.equals(endName)){
            throw  new Exception("距离太近");
        }
    }
}
