/*
 * Converts a holder's GPS coordinate into the map SDK's coordinate system and writes the result
 * back through the same ConvertIF, replacing the original point.
 */
package com.priritro.zsgj.thirdparty.baidu.baidugps;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;

public class GpsConvertUtil {

	public static void convert(ConvertIF c) {
		CoordinateConverter converter = new CoordinateConverter();
		converter.from(CoordType.GPS);
		converter.coord(c.getLatLng());
		LatLng desLatLng = converter.convert();
		c.setLatLng(desLatLng);
	}
}
