/*
 * Holds a card batch summary and its owner: remaining card counts, the owner's number, name and
 * phone, and three 0/1 flags. Every member is a plain accessor, and the flags are ints, so any
 * value is accepted, not only 0 or 1.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class EntityCardRecord implements Serializable {
    /**
     * Pins the serialization version so stored instances stay readable while this value is
     * unchanged.
     */
    private static final long serialVersionUID = -5068743503205858888L;
    private int batchNum;//批次数
    private int overVipCardPack;//剩余会员卡套餐次数
    private int overVipCardNum;//剩余会员卡次数
    private int ownerNo;//机构编码
    /**
     * Name and phone are free text with no format check; both stay null until set.
     */
    private String ownerName;
    private String ownerTel;

    /**
     * 0-否；1-是；
     */
    private int isCustom;
    /**
     * 0-否；1-是；
     */
    private int isAgent;
    /**
     * 0-否；1-是；
     */
    private int isAngel;

    /**
     * None of the three flags depends on another, so a record may have any combination set.
     */
    public int getIsAngel() {
        return isAngel;
    }

    public void setIsAngel(int isAngel) {
        this.isAngel = isAngel;
    }

    public int getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(int isAgent) {
        this.isAgent = isAgent;
    }

    public int getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    public int getOwnerNo() {
        return ownerNo;
    }

    public void setOwnerNo(int ownerNo) {
        this.ownerNo = ownerNo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerTel() {
        return ownerTel;
    }

    public void setOwnerTel(String ownerTel) {
        this.ownerTel = ownerTel;
    }

    public int getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(int batchNum) {
        this.batchNum = batchNum;
    }

    public int getOverVipCardNum() {
        return overVipCardNum;
    }

    public void setOverVipCardNum(int overVipCardNum) {
        this.overVipCardNum = overVipCardNum;
    }

    public int getOverVipCardPack() {
        return overVipCardPack;
    }

    public void setOverVipCardPack(int overVipCardPack) {
        this.overVipCardPack = overVipCardPack;
    }
}
