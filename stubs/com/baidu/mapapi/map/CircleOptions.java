// Stand-in for the Baidu map SDK (not served): what a circle is made from.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class CircleOptions extends OverlayOptions {
    LatLng center;
    int radius;
    int fillColor;
    Stroke stroke;

    @Override
    Overlay createOverlay() {
        if (center == null) throw new IllegalArgumentException("circle's center can not be null");
        // The Baidu SDK returns a Circle here; this stub returns a plain Overlay.
        return new Overlay();
    }

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }
}
