/*
 * Maps line ID, station name and station number to line_station columns; lat and lng lack
 * @DatabaseField, so they are not stored.
 */
package com.priritro.zsgj.common.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="line_station")
public class LineStation {

	@DatabaseField(columnName="line_id")
	int lineId;
	
	@DatabaseField(columnName="station_name")
	String stationName;
	
	@DatabaseField(columnName="station_no")
	int stationNo;
	
	Double lat;
	Double lng;
}
