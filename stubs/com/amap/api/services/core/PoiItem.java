// Stand-in for AMap search's PoiItem: a named place with its address and region
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {
    private final String poiId, title, snippet, provinceName, cityName, cityCode, adName, adCode;
    private final LatLonPoint point;
    private int distance = -1;

    /**
     * Takes every region field at once, while AMap's public constructor takes only id, point,
     * title and snippet and sets region fields through setters.
     */
    public PoiItem(String poiId, LatLonPoint point, String title, String snippet, String provinceName, String cityName, String cityCode, String adName, String adCode) {
        this.poiId = poiId;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adName = adName;
        this.adCode = adCode;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels only the fields kept here, while AMap's PoiItem also carries phone, type and
        // more; createFromParcel must read them back in this same order.
        dest.writeStringArray(new String[]{poiId, title, snippet, provinceName, cityName, cityCode, adName, adCode});
        dest.writeDouble(point.getLatitude());
        dest.writeDouble(point.getLongitude());
        dest.writeInt(distance);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            String[] s = in.createStringArray();
            PoiItem item = new PoiItem(s[0], new LatLonPoint(in.readDouble(), in.readDouble()), s[1], s[2], s[3], s[4], s[5], s[6], s[7]);
            item.distance = in.readInt();
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
