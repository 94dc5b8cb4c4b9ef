/*
 * Serializable latitude and longitude pair with public mutable fields, plus a reflective parse
 * that copies coordinates out of an object whose class declares a latitude/longitude or
 * mLatitude/mLongitude field pair.
 */
package com.priritro.zsgj.base.map;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TXLatLng implements Serializable {
    public double latitude;
    public double longitude;

    public TXLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * gpsPoint must be non-null, since its class is read first; getDeclaredField only finds fields
     * declared on that exact class, not inherited ones.
     */
    public static TXLatLng parse(Object gpsPoint) {
        Class clz = gpsPoint.getClass();
        Map<String, String> posibleFields = new HashMap<>();
        posibleFields.put("latitude", "longitude");
        posibleFields.put("mLatitude", "mLongitude");

        // HashMap order is unspecified, so if a class declares both pairs, either pair may be
        // read; a pair missing either field throws NoSuchFieldException and the loop moves to the
        // next pair.
        for (String latFieldName : (Set<String>) posibleFields.keySet()) {
            try {
                String lngFieldName = posibleFields.get(latFieldName);
                Field latField = clz.getDeclaredField(latFieldName);
                Field lngField = clz.getDeclaredField(lngFieldName);
                latField.setAccessible(true);
                lngField.setAccessible(true);
                try {
                    // getDouble also reads float, long, int and other primitive numeric fields,
                    // widening them to double.
                    double latitude = latField.getDouble(gpsPoint);
                    double longitude = lngField.getDouble(gpsPoint);

                    latField.setAccessible(false);
                    lngField.setAccessible(false);

                    return new TXLatLng(latitude, longitude);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } catch (NoSuchFieldException e) {
                // this pair of field names is not present, try the next one
            }
        }
        // Reached when neither pair is present or reading failed, so callers must handle null.
        return null;
    }

}
