// Stand-in for AMap location (com.amap.api:location) AMapLocation: one fix, or an error code (0 = success).
package com.amap.api.location;

/**
 * Values are set only through this package-private constructor and there are no setters, unlike
 * the AMap class, which has public constructors and setters.
 */
public class AMapLocation {

    private final int errorCode;
    private final String errorInfo;
    private final String province;
    private final String city;
    private final String district;
    private final double latitude;
    private final double longitude;

    AMapLocation(int errorCode, String errorInfo, String province, String city, String district,
                 double latitude, double longitude) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.province = province;
        this.city = city;
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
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

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
