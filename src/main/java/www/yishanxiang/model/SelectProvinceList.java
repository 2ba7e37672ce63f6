package www.yishanxiang.model;

import java.io.Serializable;

/**
 * SelectProvinceList as the server sends it; Gson fills the fields by name.
 */
public class SelectProvinceList implements Serializable {
    private int areaID;
    private String areaName;
    private int provinceID;
    private String provinceName;
    private int cityID;
    private String cityName;

    public int getAreaID() {
        return areaID;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getProvinceID() {
        return provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }
}
