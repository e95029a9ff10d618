/*
 * Contract for a map point that exposes a position and a cluster type string.
 */
package com.qualetia.plant.map.Cluster;

import com.amap.api.maps.model.LatLng;

public interface ClusterItem {

    String getClusterType();

    LatLng getPosition();

}
