/*
 * Callback that receives a tapped map marker along with its cluster items.
 */
package com.qualetia.plant.map.Cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

public interface ClusterClickListener {
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
