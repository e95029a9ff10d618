// Stand-in for AMap's Marker: a marker kept in its map's list (nothing is drawn)
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final MarkerOptions mOptions;
    private final List<Marker> mOwner;
    private Object mObject;

    public Marker(MarkerOptions options, List<Marker> owner) {
        mOptions = options;
        mOwner = owner;
    }

    public LatLng getPosition() {
        return mOptions.position;
    }

    public String getTitle() {
        return mOptions.title;
    }

    public String getSnippet() {
        return mOptions.snippet;
    }

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        mObject = object;
    }

    /**
     * Only drops the marker from its map's list; nothing was drawn, so there is no on-screen
     * marker to clear as AMap's does.
     */
    public void remove() {
        mOwner.remove(this);
    }
}
