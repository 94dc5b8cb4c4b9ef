/*
 * Keeps the overlays one group has put on a map, so they can be redrawn, removed, fitted into view
 * or matched to a click. addToMap removes the previous drawing, asks the subclass for fresh
 * options and stores each added overlay in order. removeFromMap, zoomToSpan and indexOf all work
 * on that stored list. routeOptions builds the shared route layout for the route subclasses, with
 * each subclass giving only the step colour and the end icons.
 */
package com.priritro.zsgj.thirdparty.baidu.baidumap.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.priritro.zsgj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of overlays drawn and removed together. Subclasses say what the group is in
 * getOverlayOptions; set the manager as the map's marker click listener to hear clicks on its
 * markers.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    protected BaiduMap mBaiduMap;
    /**
     * Holds the overlays in the order their options came from getOverlayOptions, so index i here
     * is the overlay of option i.
     */
    private final List<Overlay> mOverlayList = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    /**
     * The options of every overlay in the group, made anew on each call.
     */
    public abstract List<OverlayOptions> getOverlayOptions();

    /**
     * Draws the group, replacing what this manager drew before.
     */
    public final void addToMap() {
        // Without a map nothing is drawn, and the list stays as it was.
        if (mBaiduMap == null) return;
        // Removing first means that calling addToMap twice leaves one copy on the map, not two.
        removeFromMap();
        List<OverlayOptions> options = getOverlayOptions();
        // A subclass returning null leaves the map clear after the removal above.
        if (options == null) return;
        for (OverlayOptions option : options) {
            mOverlayList.add(mBaiduMap.addOverlay(option));
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        // Clearing after removal keeps the list from holding overlays that are no longer on the
        // map.
        mOverlayList.clear();
    }

    /**
     * Moves and zooms the map so every point of the group shows.
     */
    public void zoomToSpan() {
        // If nothing has been drawn yet there is nothing to fit, so the map stays where it is.
        if (mBaiduMap == null || mOverlayList.isEmpty()) return;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : mOverlayList) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
            } else if (overlay instanceof Polyline) {
                // A polyline adds all of its points, since a route line can bend outside its end
                // markers.
                for (LatLng point : ((Polyline) overlay).getPoints()) builder.include(point);
            }
        }
        LatLngBounds bounds = builder.build();
        if (bounds != null) mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
    }

    /**
     * The position of a marker of this group among the group's overlays, or -1 for any other.
     */
    protected int indexOf(Marker marker) {
        // Positions count every overlay, polylines included, so a subclass relying on the index
        // must add its markers where the index means something, as BusLineOverlay does by putting
        // the station markers first.
        return mOverlayList.indexOf(marker);
    }

    /**
     * A route's options: a line along each step (colour by colorOf), a node marker where each
     * step after the first begins, and the start and end markers.
     */
    <T extends RouteStep> List<OverlayOptions> routeOptions(RouteLine<T> route, BitmapDescriptor start,
                                                         BitmapDescriptor end, StepColor<T> colorOf) {
        List<OverlayOptions> options = new ArrayList<>();
        if (route == null) return options;
        List<T> steps = route.getAllStep();
        for (int i = 0; i < steps.size(); i++) {
            T step = steps.get(i);
            // A step with fewer than two way points has no line to draw.
            if (step.getWayPoints() != null && step.getWayPoints().size() >= 2) {
                options.add(new PolylineOptions().points(step.getWayPoints()).width(10).color(colorOf.color(step)).zIndex(0));
            }
            // The first step begins at the route's start, which has its own marker, so node
            // markers begin at i = 1; a three-step route gets two node markers.
            if (i > 0 && step.getEntrance() != null) {
                options.add(new MarkerOptions().position(step.getEntrance().getLocation()).anchor(0.5f, 0.5f).zIndex(10)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_point)));
            }
        }
        if (route.getStarting() != null) {
            // Start and end markers come last, and a null icon selects the app's default drawable.
            options.add(new MarkerOptions().position(route.getStarting().getLocation()).zIndex(10)
                    .icon(start != null ? start : BitmapDescriptorFactory.fromResource(R.drawable.marker_start)));
        }
        if (route.getTerminal() != null) {
            options.add(new MarkerOptions().position(route.getTerminal().getLocation()).zIndex(10)
                    .icon(end != null ? end : BitmapDescriptorFactory.fromResource(R.drawable.marker_end)));
        }
        return options;
    }

    /**
     * A click on a marker; returns whether it was handled. Here none is.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Lets each subclass pick a colour per step; for example, TransitRouteOverlay tells walking
     * steps from riding steps.
     */
    interface StepColor<T extends RouteStep> {
        int color(T step);
    }
}
