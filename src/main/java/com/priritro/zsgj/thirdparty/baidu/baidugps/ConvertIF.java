/*
 * Lets GpsConvertUtil read a point and write the converted point back.
 */
package com.priritro.zsgj.thirdparty.baidu.baidugps;

import com.baidu.mapapi.model.LatLng;

public interface ConvertIF {
	LatLng getLatLng();
	void setLatLng(LatLng latLng);
}
