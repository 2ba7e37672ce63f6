/*
 * A changeable delivery address built up piece by piece: province, city and area each as an id and
 * a name, plus street, receiver, phone and two state flags. Every field starts null or false and
 * is set through setters. Four fields, isDefault, areaId, address and addressNo, have setters but
 * no getters; Java serialization of the object still carries them with the rest.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * A delivery address picked in the area picker, kept on the device.
 */
public class LocalAddressEntity implements Serializable {
    /**
     * complete and modify are plain booleans that start false; no method here derives them from
     * the other fields, so they change only when a caller calls their setters.
     */
    private boolean complete;
    private boolean modify;
    /**
     * Ids and names are separate fields: setting a new cityId does not clear or update cityName,
     * so callers must set each pair together to keep them matching.
     */
    private String cityId;
    private String provinceId;
    private String receiveUser;
    private String receiveTel;
    private String street;
    /**
     * A String, not a boolean, and the class places no limit on its value.
     */
    private String isDefault;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String areaId;
    private String address;
    private String addressNo;

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isModify() {
        return modify;
    }

    public void setModify(boolean modify) {
        this.modify = modify;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }
}
