/*
 * Province entry for a picker view: it implements IPickerViewData, so the picker shows the
 * province name. Each province holds CityBean entries, and each city holds a list of area names,
 * giving three levels of province, city and area.
 */
package com.pridavan.dyzx.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    /**
     * The field is named city but its accessors use cityList; both hand back the same list
     * reference that was stored.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * Returns the name field directly, so a province without a name gives the picker null text.
     */
    @Override
    public String getPickerViewText() {
        //省名
        return name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Does not implement IPickerViewData; the caller takes its name and area strings directly when
     * filling the city and area columns.
     */
    public static class CityBean  {
        /**
         * name : 阿坝藏族羌族自治州
         * area : ["马尔康市","汶川县","理县","茂县","松潘县","九寨沟县","金川县","小金县","黑水县","壤塘县","阿坝县","若尔盖县","红原县"]
         */

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }


    }
}
