/*
 * Holds one delivery address, with region ids and names, receiver name and phone, and two local
 * flags. Region levels are stored as id and name pairs at three levels (province, city, area),
 * plus street, full address and an address number. The two boolean flags are not part of any
 * address data and start false. The class is Serializable with a fixed version id, so an instance
 * can be passed around whole, and saved copies still read back after changes that keep the
 * serialized form compatible.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

public class LocalAddressEntity implements Serializable {
    /**
     * A fixed serialVersionUID stops Java from deriving a new one when the class changes. Without
     * it, instances written before a field was added would fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3464261984907667130L;

    /**
     * 地址
     */
    private String address;
    /**
     * 地址编号
     */
    private String addressNo;
    /**
     * 区域id
     */
    private String areaId;
    /**
     * 区域名称
     */
    private String areaName;
    /**
     * 城市id
     */
    private String cityId;
    /**
     * 城市名称
     */
    private String cityName;
    /**
     * 是否为默认
     */
    private String isDefault;
    /**
     * 省id
     */
    private String provinceId;
    /**
     * 省名称
     */
    private String provinceName;
    /**
     * 收货电话
     */
    private String receiveTel;
    /**
     * 收货人
     */
    private String receiveUser;
    /**
     * 街道
     */
    private String street;
    /**
     * 是否是修改地址
     */
    private boolean isModify=false;
    /**
     * Also starts false. It is read through isComplete() and written through setComplete(), which
     * follow the JavaBean boolean naming without the "is" prefix.
     */
    private boolean isComplete=false;

    public LocalAddressEntity() {
    }

    public String getAddress() {
        return address;
    }

    public String getAddressNo() {
        return addressNo;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public String getStreet() {
        return street;
    }

    /**
     * Returns the local isComplete flag only. It does not check whether the address fields are
     * filled.
     */
    public boolean isComplete() {
        return isComplete;
    }

    public boolean isModify() {
        return isModify;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Only flips the flag. Nothing here checks the address fields, so keeping the flag in line
     * with the real data is up to the caller.
     */
    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setModify(boolean modify) {
        isModify = modify;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
