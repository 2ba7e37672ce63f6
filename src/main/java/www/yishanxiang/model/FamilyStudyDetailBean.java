/*
 * Serializable detail record for a study package: its number, titles, share tag, image, prices,
 * countdown, contact phone, ID number, age level, int flags, pack type and introduction text.
 * Amounts and the countdown are Strings, so any arithmetic or comparison needs parsing first.
 * Every accessor only stores or returns a field, with no checks.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives it from the class shape, and any field
 * change alters it.
 */
public class FamilyStudyDetailBean implements Serializable {

    private int packageNo;
    private String title;
    private String subTitle;
    private String shareTag;
    private String imgUrl;
    /**
     * payMoney and rateMoney are Strings, not numbers. Parsing with new BigDecimal fails on null
     * or non-numeric text, so check them before computing.
     */
    private String payMoney;
    private String rateMoney;
    /**
     * Kept as text; this class fixes no format or unit for it.
     */
    private String countDownTime;
    private String buyAskTel;
    private String idCardNo;
    /**
     * isAuth and isAbleBuy are int flags that default to 0 when never set.
     */
    private int isAuth;
    private int ageLeavel;
    private int isAbleBuy;
    /**
     * packType is an int code; nothing here limits its range.
     */
    private int packType;
    private String introduce;

    public int getIsAbleBuy() {
        return isAbleBuy;
    }

    public void setIsAbleBuy(int isAbleBuy) {
        this.isAbleBuy = isAbleBuy;
    }

    public int getAgeLeavel() {
        return ageLeavel;
    }

    public void setAgeLeavel(int ageLeavel) {
        this.ageLeavel = ageLeavel;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getBuyAskTel() {
        return buyAskTel;
    }

    public void setBuyAskTel(String buyAskTel) {
        this.buyAskTel = buyAskTel;
    }

    public void setPackageNo(int packageNo) {
        this.packageNo = packageNo;
    }

    public int getPackageNo() {
        return packageNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setShareTag(String shareTag) {
        this.shareTag = shareTag;
    }

    public String getShareTag() {
        return shareTag;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setRateMoney(String rateMoney) {
        this.rateMoney = rateMoney;
    }

    public String getRateMoney() {
        return rateMoney;
    }

    public void setCountDownTime(String countDownTime) {
        this.countDownTime = countDownTime;
    }

    public String getCountDownTime() {
        return countDownTime;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public int getPackType() {
        return packType;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduce() {
        return introduce;
    }

}
