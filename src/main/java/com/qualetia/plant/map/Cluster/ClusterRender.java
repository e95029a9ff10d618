/*
 * Returns a marker drawable chosen from the cluster number it is given.
 */
package com.qualetia.plant.map.Cluster;

import android.graphics.drawable.Drawable;

public interface ClusterRender {
    Drawable getDrawAble(int clusterNum);
}
