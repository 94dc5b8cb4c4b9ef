/*
 * Maps one bus line to the bus_line table and to its JSON form, with line_id as the key in both.
 * Besides plain accessors it builds display strings of service hours and fare that switch between
 * summer and winter hours by today's date, lazily loads the line's stations through BusDataHelper,
 * derives the id of the opposite-direction line, and persists click counts through BusLineModel.
 * The string constants at the end repeat the column names.
 */
package com.priritro.zsgj.module.bus.bean;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.module.bus.BusDataHelper;
import com.priritro.zsgj.module.bus.model.BusLineModel;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import support.json.annotations.SerializedName;
import support.util.UnixTimeUtil;

@DatabaseTable(tableName = "bus_line")
public class BusLine implements Serializable {
    /**
     * Takes two arguments for String.format, the fare and then the departure times.
     */
    public static final String TEMPLATE = "票价:\t%s\n发车时间: \n\t%s";

    @DatabaseField(columnName = "baidu_uid")
    @SerializedName(value = "baidu_uid")
    String baiduUid;

    /**
     * The line id is the table's primary key but is not generated, so it comes from the data;
     * getReverseLineId rewrites its last decimal digit.
     */
    @DatabaseField(columnName = "line_id", id = true)
    @SerializedName(value = "line_id")
    int id;

    @DatabaseField(columnName = "line_name")
    @SerializedName(value = "line_name")
    String lineName;

    @DatabaseField(columnName = "bus_company_id")
    @SerializedName(value = "bus_company_id")
    int busCompanyId;

    @DatabaseField(columnName = "start_time")
    @SerializedName(value = "start_time")
    String startTime;

    @DatabaseField(columnName = "end_time")
    @SerializedName(value = "end_time")
    String endTime;

    @DatabaseField(columnName = "start_time_winter")
    @SerializedName(value = "start_time_winter")
    String start_time_winter;

    @DatabaseField(columnName = "end_time_winter")
    @SerializedName(value = "end_time_winter")
    String end_time_winter;

    @DatabaseField(columnName = "price")
    @SerializedName(value = "price")
    String price;

    /**
     * Stored as an int flag; isLoop treats any non-zero value as a loop line.
     */
    @DatabaseField(columnName = "is_loop")
    @SerializedName(value = "is_loop")
    int isLoop;

    @DatabaseField(columnName = "direction")
    @SerializedName(value = "direction")
    int direction;

    @DatabaseField(columnName = "station_count")
    @SerializedName(value = "station_count")
    int stationCount;

    @DatabaseField(columnName = "start_station")
    @SerializedName(value = "start_station")
    String startStation;

    @DatabaseField(columnName = "end_station")
    @SerializedName(value = "end_station")
    String endStation;

    @DatabaseField(columnName = "line_length")
    @SerializedName(value = "line_length")
    int lineLength;

    @DatabaseField(columnName = "temporary_change")
    @SerializedName(value = "temporary_change")
    int temporaryChange;

    @DatabaseField(columnName = "comment")
    @SerializedName(value = "comment")
    String comment;

    private String lineCommont;

    /**
     * actual_infor and click_number start at 0 for instances built without data.
     */
    @DatabaseField(columnName = "actual_infor")
    @SerializedName("actual_infor")
    int actual_infor = 0;

    @DatabaseField(columnName = "click_number")
    @SerializedName("click_number")
    int click_number = 0;

    public String getPrice() {
        return price;
    }

    public String getTimeAndPrice() {
        // Calendar months start at 0, hence the +1 below; realMonth + date is an int plus a
        // String, so it concatenates rather than adds.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        String date = UnixTimeUtil.toSimpleDate(UnixTimeUtil.getTime());
        int realMonth = month + 1;
        // month and day concatenated, summer schedule between 501 and 1007
        if (Integer.valueOf(realMonth + date).intValue() >= 501 && Integer.valueOf(realMonth + date).intValue() <= 1007) {
            // For realMonth 7 and date "15" the text is "715", inside 501 to 1007, so the summer
            // hours are used, while 12 and "10" give 1210 and the winter ones. The day needs two
            // digits for this to hold, and a non-numeric date makes Integer.valueOf throw
            // NumberFormatException.
            return String.format("%s - %s \u00b7 票价:%s ",startTime, endTime, price);
        }else {
            return String.format("%s - %s \u00b7 票价:%s ",start_time_winter, end_time_winter, price);
        }
    }

    /**
     * Runs the same date test as getTimeAndPrice, but both branches return the same
     * fixed-departure text with only the fare, so the season never changes the result.
     */
    public String getSpecialTimeAndPrice() {
        int month = Calendar.getInstance().get(Calendar.MONTH);
        String date = UnixTimeUtil.toSimpleDate(UnixTimeUtil.getTime());
        int realMonth = month + 1;
        if (Integer.valueOf(realMonth + date).intValue() >= 501 && Integer.valueOf(realMonth + date).intValue() <= 1007) {
            return String.format("定点发车 \u00b7 票价:%s ", price);
        }else {
            return String.format("定点发车 \u00b7 票价:%s ", price);
        }
    }

    /**
     * Has no DatabaseField annotation, so it is not a column; it is filled by setStations or on
     * demand by getStations.
     */
    List<TxBusStation> stations;

    public void setStations(List<TxBusStation> stations) {
        this.stations = stations;
    }

    public boolean isLoop() {
        return isLoop != 0;
    }

    public List<TxBusStation> getStations() {
        // Loads from BusDataHelper by this line's id only while the cache is null, so a null
        // result is fetched again on the next call.
        if (stations == null) {
            stations = BusDataHelper.getInstance(AppContext.getContext()).getBusStations(id);
        }

        return stations;
    }

    public String getBaiduUid() {
        return baiduUid;
    }

    public void setBaiduUid(String baiduUid) {
        this.baiduUid = baiduUid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public int getBusCompanyId() {
        return busCompanyId;
    }

    public void setBusCompanyId(int busCompanyId) {
        this.busCompanyId = busCompanyId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStart_time_winter() {
        return start_time_winter;
    }

    public void setStart_time_winter(String start_time_winter) {
        this.start_time_winter = start_time_winter;
    }

    public String getEnd_time_winter() {
        return end_time_winter;
    }

    public void setEnd_time_winter(String end_time_winter) {
        this.end_time_winter = end_time_winter;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getStationCount() {
        return stationCount;
    }

    public void setStationCount(int stationCount) {
        this.stationCount = stationCount;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public int getLineLength() {
        return lineLength;
    }

    public void setLineLength(int lineLength) {
        this.lineLength = lineLength;
    }

    /**
     * Loop lines have no reverse and give -1. Otherwise the last decimal digit of the id is
     * replaced by the other direction: id 1230 with direction 0 gives 1231, and id 1231 with
     * direction 1 gives 1230.
     */
    public int getReverseLineId() {
        if (isLoop()) {
            return -1;
        }

        return id / 10 * 10 + (direction + 1) % 2;
    }

    public int getTemporaryChange() {
        return temporaryChange;
    }

    /**
     * Only the value 1 counts here; getTemporaryChange gives the raw value.
     */
    public boolean hasTemporaryChange() {
        return temporaryChange == 1;
    }

    public void setTemporaryChange(int temporaryChange) {
        this.temporaryChange = temporaryChange;
    }

    /**
     * Returns the comment column; the lineCommont field is not read here.
     */
    public String getLineCommont(){
        return comment;
    }

    public int getActual_infor() {
        return actual_infor;
    }

    public void setActual_infor(int actual_infor) {
        this.actual_infor = actual_infor;
    }

    public int getClick_number() {
        return click_number;
    }

    public void setClick_number(int click_number) {
        this.click_number = click_number;
    }

    /**
     * Bumps the in-memory count first and then passes the new total to BusLineModel.addBusLine, so
     * the value written is this object's count plus one.
     */
    public void addClickNumber(){
        click_number ++;
        new BusLineModel().addBusLine(getId(),click_number);
    }

    /**
     * True when actual_infor is not 0, meaning the line is not real-time per the ACTUAL_INFOR
     * values (0 is real-time, 1 is not); the real-time display then shows its fixed-departure
     * views instead of the buses.
     */
    public boolean getIs_Actual_infor(){
        boolean is_Actual_infor = actual_infor != 0;
        return is_Actual_infor;
    }

    /**
     * These names match the columnName values in the annotations above, for use wherever column
     * names are needed.
     */
    public static final String ID = "line_id";
    public static final String BAIDU_UID = "baidu_uid";
    public static final String LINE_NAME = "line_name";
    public static final String BUS_COMPANY_ID = "bus_company_id";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String START_TIME_WINTER = "start_time_winter";/*冬季开始时间*/
    public static final String END_TIME_WINTER = "end_time_winter";/*冬季结束时间*/
    public static final String IS_LOOP = "is_loop";
    public static final String DIRECTION = "direction";
    public static final String STATION_COUNT = "station_count";
    public static final String START_STATION = "start_station";
    public static final String END_STATION = "end_station";
    public static final String LINE_LENGTH = "line_length";
    public static final String TEMPORARY_CHANGE = "temporary_change";
    public static final String COMMENT = "comment";
    public static final String PRICE = "price";/*票价*/
    public static final String ACTUAL_INFOR = "actual_infor";/*线路信息是否实时；0：实时，1：非实时*/
    public static final String CLICK_NUMBER = "click_number";/*线路被点击的次数*/

}
