// Stand-in for AMap's location client (a device): position from System properties plant.lat / plant.lng (default 30.27, 120.15, Hangzhou), address of the nearest place in services.core.Pois
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Pois;

public class AMapLocationClient {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;
    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) return;
            if (mOption.onceLocation) {
                mStarted = false;
            } else {
                mHandler.postDelayed(this, mOption.interval);
            }
            if (mListener != null) mListener.onLocationChanged(locate());
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mLocate);
        mStarted = true;
        mHandler.post(mLocate);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mLocate);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private AMapLocation locate() {
        AMapLocation l = new AMapLocation();
        // Only this permission check can fail a fix here, so no other AMap error code, such as a
        // network or GPS failure, ever comes back.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            l.errorCode = 12;
            l.errorInfo = "缺少定位权限";
            return l;
        }
        // Each fix repeats the same property coordinates, so a repeating listener never sees
        // movement, unlike AMap's GPS or network positions.
        l.latitude = Double.parseDouble(System.getProperty("plant.lat", "30.27"));
        l.longitude = Double.parseDouble(System.getProperty("plant.lng", "120.15"));
        PoiItem near = Pois.nearest(new LatLonPoint(l.latitude, l.longitude));
        l.province = near.getProvinceName();
        l.city = near.getCityName();
        l.district = near.getAdName();
        l.street = near.getSnippet();
        l.cityCode = near.getCityCode();
        l.adCode = near.getAdCode();
        l.poiName = near.getTitle();
        l.address = l.province + l.city + l.district + near.getTitle() + "附近";
        return l;
    }
}
