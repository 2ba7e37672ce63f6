/*
 * Read-only record of one area with its province and city, holding an id and a name for each of
 * the three levels, all as strings.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * SelectProvinceList as the server sends it; Gson fills the fields by name.
 */
public class SelectProvinceList implements Serializable {
    /**
     * These ids are text while PostAddress keeps its ids as ints, so convert one side before
     * matching them.
     */
    private String areaID;
    private String areaName;
    private String provinceID;
    private String provinceName;
    private String cityID;
    private String cityName;

    public String getAreaID() {
        return areaID;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }
}
