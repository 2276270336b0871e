/*
 * Location result that code fills through setters and stores as JSON. Unlike the response beans,
 * it is written field by field. Latitude and longitude have setters but no getters, so outside
 * this class they survive only in the serialized form.
 */
package com.example.administrator.free_will_android.bean;

/**
 * 定位结果,以 json 存入 Preferences.saveLccateBean
 */
public class LocateBean {
    private String City;
    private String District;
    private String Province;
    /**
     * Both coordinates stay 0.0 until set, so an unset bean serializes the point 0,0.
     */
    private double Latitude;
    private double Longitude;

    public void setCity(String City) {
        this.City = City;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public String getDistrict() {
        return District;
    }

    public String getProvince() {
        return Province;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }
}
