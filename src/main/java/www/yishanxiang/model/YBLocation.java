/*
 * Filled field by field through setters, one per value, with the outcome recorded in errorType.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * The located position (city, district, code) and whether locating worked.
 */
public class YBLocation implements Serializable {
    private String address;
    private String city;
    private String province;
    private String adCode;
    private String district;
    private String cityCode;
    /**
     * Null until setErrorType is called, so an instance that was never set reports neither OK nor
     * OTHER.
     */
    private ErrorType errorType;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    /**
     * Only two outcomes exist, so every kind of failure that gets recorded is OTHER.
     */
    public enum ErrorType {
        OK, OTHER
    }
}
