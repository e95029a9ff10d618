// Stand-in for AMap location's AMapLocation: a position with its address (errorCode 0 = located)
package com.amap.api.location;

import android.os.Parcel;
import android.os.Parcelable;

public class AMapLocation implements Parcelable {
    double latitude, longitude;
    String province = "", city = "", district = "", street = "", address = "", cityCode = "", adCode = "", poiName = "";
    int errorCode;
    String errorInfo = "success";

    /**
     * Package-private here, so only this package and CREATOR can build one; AMap's class has
     * public constructors.
     */
    AMapLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * The country is fixed whenever errorCode is 0 here; AMap reports the geocoded country.
     */
    public String getCountry() {
        return errorCode == 0 ? "中国" : "";
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeStringArray(new String[]{province, city, district, street, address, cityCode, adCode, poiName, errorInfo});
        dest.writeInt(errorCode);
    }

    public static final Creator<AMapLocation> CREATOR = new Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel in) {
            AMapLocation l = new AMapLocation();
            l.latitude = in.readDouble();
            l.longitude = in.readDouble();
            String[] s = in.createStringArray();
            l.province = s[0];
            l.city = s[1];
            l.district = s[2];
            l.street = s[3];
            l.address = s[4];
            l.cityCode = s[5];
            l.adCode = s[6];
            l.poiName = s[7];
            l.errorInfo = s[8];
            l.errorCode = in.readInt();
            return l;
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };
}
