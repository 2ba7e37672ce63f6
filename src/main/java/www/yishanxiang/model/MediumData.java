/*
 * A serializable bundle of int codes, a title, an end time and two nested lists, all reached
 * through plain getters and setters with no defaults or checks. The int fields are 0 and the
 * String and List fields are null until set. The list setters keep the caller's list rather than a
 * copy, so later changes to that list show here.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class MediumData implements Serializable {
    private String title;//标题
    /**
     * The end time is kept as text and never parsed or compared here.
     */
    private String endTime;//结束时间
    private int bussType;//项目类型
    private int useType;//使用类型
    /**
     * Because the field is named getType, its bean accessors become getGetType and setGetType.
     */
    private int getType;//获得类型
    private int packageNo;//套餐编号
    private int packType;//套餐类型
    private int welfareRecNo;//福利记录编号
    private int welfareProdNo;//福利编号
    private int isFamilyManger;//是否是直播群管理员
    /**
     * Null until set. Code reading it must handle null, since the getter returns the field as is.
     */
    private List<FamilyMemberListBean> packActivityMemList;//福利购买的家庭成员列表
    /**
     * Only 0 and 1 are listed in the field comment, and the default of 0 cannot be told apart from
     * an explicitly set 0.
     */
    private int prodType;//成员类型 0:父母 1:子女
    /**
     * This flag and isFamilyManger are plain ints that default to 0, and no value range is
     * enforced.
     */
    private int isPayMoney;//是否需要支付金额
    private List<CustomTelList> customTelList;

    public List<CustomTelList> getCustomTelList() {
        return customTelList;
    }

    public void setCustomTelList(List<CustomTelList> customTelList) {
        this.customTelList = customTelList;
    }

    public int getIsFamilyManger() {
        return isFamilyManger;
    }

    public void setIsFamilyManger(int isFamilyManger) {
        this.isFamilyManger = isFamilyManger;
    }

    public List<FamilyMemberListBean> getPackActivityMemList() {
        return packActivityMemList;
    }

    public void setPackActivityMemList(List<FamilyMemberListBean> packActivityMemList) {
        this.packActivityMemList = packActivityMemList;
    }


    public int getWelfareRecNo() {
        return welfareRecNo;
    }

    public void setWelfareRecNo(int welfareRecNo) {
        this.welfareRecNo = welfareRecNo;
    }

    public int getWelfareProdNo() {
        return welfareProdNo;
    }

    public void setWelfareProdNo(int welfareProdNo) {
        this.welfareProdNo = welfareProdNo;
    }

    public int getProdType() {
        return prodType;
    }

    public void setProdType(int prodType) {
        this.prodType = prodType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsPayMoney() {
        return isPayMoney;
    }

    public void setIsPayMoney(int isPayMoney) {
        this.isPayMoney = isPayMoney;
    }

    public int getBussType() {
        return bussType;
    }

    public void setBussType(int bussType) {
        this.bussType = bussType;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public int getGetType() {
        return getType;
    }

    public void setGetType(int getType) {
        this.getType = getType;
    }

    public int getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(int packageNo) {
        this.packageNo = packageNo;
    }

    public int getPackType() {
        return packType;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

}
