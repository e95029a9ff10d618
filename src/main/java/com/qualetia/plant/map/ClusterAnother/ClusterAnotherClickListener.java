/*
 * Second click callback for clustered markers, receiving the tapped marker and its ClusterItem
 * list.
 */
package com.qualetia.plant.map.ClusterAnother;

import com.amap.api.maps.model.Marker;
import com.qualetia.plant.map.Cluster.ClusterItem;

import java.util.List;

public interface ClusterAnotherClickListener {
    void onAnotherClick(Marker marker, List<ClusterItem> clusterItems);
}
