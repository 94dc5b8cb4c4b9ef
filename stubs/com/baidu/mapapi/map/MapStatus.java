// Stand-in for the Baidu map SDK (not served): where the map looks (centre, zoom) and the box that shows.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.StandInData;

public final class MapStatus {
    static final MapStatus DEFAULT = new MapStatus(StandInData.centre(), 12f, 0, 0);

    public final LatLng target;
    public final float zoom;
    /** The box a view of the map's size shows around the target at this zoom (Web Mercator scale). */
    public final LatLngBounds bound;

    /** The builder this status came from, to tell which parts were set; null for a status the map made. */
    Builder parts;

    MapStatus(LatLng target, float zoom, int width, int height) {
        this.target = target;
        zoom = Math.max(3f, Math.min(21f, zoom));
        this.zoom = zoom;
        int w = width > 0 ? width : 1080, h = height > 0 ? height : 1920;
        double metersPerPixel = 156543.03392 * Math.cos(Math.toRadians(target.latitude)) / Math.pow(2, zoom);
        double dLat = h / 2.0 * metersPerPixel / 111320.0;
        double dLng = w / 2.0 * metersPerPixel / (111320.0 * Math.max(0.01, Math.cos(Math.toRadians(target.latitude))));
        bound = new LatLngBounds.Builder()
                .include(new LatLng(target.latitude + dLat, target.longitude + dLng))
                .include(new LatLng(target.latitude - dLat, target.longitude - dLng))
                .build();
    }

    /** Only the parts set here change when the status is applied; the rest stay as the map has them. */
    public static final class Builder {
        /**
         * Unlike the Baidu SDK's builder, which also sets rotate and overlook, this one sets only
         * target and zoom.
         */
        LatLng target;
        Float zoom;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            MapStatus d = DEFAULT;
            MapStatus built = new MapStatus(target != null ? target : d.target, zoom != null ? zoom : d.zoom, 0, 0);
            built.parts = this;
            return built;
        }
    }

}
