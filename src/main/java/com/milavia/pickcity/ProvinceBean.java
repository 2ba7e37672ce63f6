/*
 * Serializable holders for a province and its cities; PickFragment fills in each city's
 * firstLetter after parsing.
 */
package com.milavia.pickcity;

import java.io.Serializable;
import java.util.List;

public class ProvinceBean implements Serializable {

    public String code;
    public String name;
    public List<CityListDTO> cityList;

    public static class CityListDTO implements Serializable{

        public String code;
        public String name;
        public String firstLetter;
    }
}
