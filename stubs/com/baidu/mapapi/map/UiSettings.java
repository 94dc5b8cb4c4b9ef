// Stand-in for the Baidu map SDK (not served): gesture switches; there are no gestures to switch.
package com.baidu.mapapi.map;

public class UiSettings {
    /**
     * Does nothing here; the Baidu SDK switches the map's gestures.
     */
    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
