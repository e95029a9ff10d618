/*
 * Computes the great-circle distance in metres between two coordinates with the haversine formula
 * on a sphere of radius 6371 km.
 */
package com.qualetia.plant.util.maputil;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    /** 两点间直线距离(米) */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        double lat1 = Math.toRadians(start.latitude), lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(end.longitude - start.longitude);
        // h is the haversine of the central angle; the distance is 2R·asin(√h).
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return (float) (2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
