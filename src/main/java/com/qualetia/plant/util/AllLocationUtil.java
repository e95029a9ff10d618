/*
 * Runs one high-accuracy location fix with an address lookup as soon as it is constructed, and
 * reports the result to a MyLocationListener. The client is destroyed inside the callback, so an
 * instance reports once; another fix needs a new instance.
 */
package com.qualetia.plant.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 单次定位，创建即开始
 */
public class AllLocationUtil implements AMapLocationListener {
    public interface MyLocationListener {
        void sussessLocation(double latitude, double longitude, AMapLocation location);

        void error();
    }

    private final AMapLocationClient client;
    private final MyLocationListener listener;

    public AllLocationUtil(Context context, MyLocationListener listener) {
        this.listener = listener;
        client = new AMapLocationClient(context);
        client.setLocationOption(new AMapLocationClientOption()
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                .setOnceLocation(true).setNeedAddress(true));
        client.setLocationListener(this);
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Released first, because in once-location mode no further updates are expected from this
        // client.
        client.onDestroy();
        // An error code of 0 means success in the AMap SDK; any other code, or a null location,
        // goes to error() without details.
        if (location != null && location.getErrorCode() == 0) {
            listener.sussessLocation(location.getLatitude(), location.getLongitude(), location);
        } else {
            listener.error();
        }
    }
}
