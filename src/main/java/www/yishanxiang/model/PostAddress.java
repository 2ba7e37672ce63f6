/*
 * Read-only record of one delivery address: its number, the default flag, receiver name and phone,
 * address text and street, and the province, city and area ids.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * PostAddress as the server sends it; Gson fills the fields by name.
 */
public class PostAddress implements Serializable {
    private int addressNo;
    /**
     * An int flag that reads 0 when the data has no value.
     */
    private int isDefault;
    private String receiveTel;
    private String receiveUser;
    private String address;
    private String street;
    /**
     * The three ids are ints that default to 0, so a 0 cannot be told apart from a missing id.
     */
    private int provinceId;
    private int cityId;
    private int areaId;

    public int getAddressNo() {
        return addressNo;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public String getAddress() {
        return address;
    }

    public String getStreet() {
        return street;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getAreaId() {
        return areaId;
    }
}
