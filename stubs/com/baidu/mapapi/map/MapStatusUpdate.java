// Stand-in for the Baidu map SDK (not served): a change to the map status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLng target;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLng target, LatLngBounds bounds) {
        this.status = status;
        this.target = target;
        this.bounds = bounds;
    }

    MapStatus applyTo(MapStatus current, int width, int height) {
        LatLng t = current.target;
        float zoom = current.zoom;
        if (status != null) {
            MapStatus.Builder set = status.parts;
            if (set == null || set.target != null) t = status.target;
            if (set == null || set.zoom != null) zoom = status.zoom;
        }
        if (target != null) t = target;
        if (bounds != null) {
            // The largest zoom at which the whole box fits in the view.
            t = bounds.getCenter();
            int w = width > 0 ? width : 1080, h = height > 0 ? height : 1920;
            double cos = Math.max(0.01, Math.cos(Math.toRadians(t.latitude)));
            double latMeters = (bounds.northeast.latitude - bounds.southwest.latitude) * 111320.0;
            double lngMeters = (bounds.northeast.longitude - bounds.southwest.longitude) * 111320.0 * cos;
            double metersPerPixel = Math.max(latMeters / h, lngMeters / w);
            zoom = metersPerPixel <= 0 ? 21f : (float) Math.floor(Math.log(156543.03392 * cos / metersPerPixel) / Math.log(2));
        }
        return new MapStatus(t, zoom, width, height);
    }
}
