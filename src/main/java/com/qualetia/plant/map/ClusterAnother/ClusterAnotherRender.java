/*
 * Second renderer contract, returning a drawable for a cluster number.
 */
package com.qualetia.plant.map.ClusterAnother;

import android.graphics.drawable.Drawable;

/*
 *
 * 地图显示样式
 */
public interface ClusterAnotherRender {

    Drawable getAnotherDrawAble(int clusterNum);
}
