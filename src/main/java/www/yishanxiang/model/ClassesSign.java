/*
 * Serializable holder with plain accessors and no logic. The fixed serialVersionUID keeps existing
 * serialized instances readable as long as field changes stay compatible; changing the constant
 * makes them unreadable.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class ClassesSign implements Serializable{
    /**
     * Read and written through getClassesPlanNo and setClassesPlanNo, not accessors named after
     * the field. Tools that follow JavaBeans getters therefore see a property called
     * classesPlanNo, while tools that read fields directly see classesNo.
     */
    private long classesNo;
    private long courseNo;
    private String title;
    private String imgUrl;
    /**
     * payMoney is a double, so exact amounts such as 0.1 are stored only approximately.
     */
    private double payMoney;
    private String beginTime;
    private String validataTime;
    private String userName;
    /**
     * signState is a raw int and signText a separate string; nothing here keeps the two
     * consistent.
     */
    private int signState;
    private String signText;
    private String address;
    private static final long serialVersionUID = -2553176048045630664L;

    public long getClassesPlanNo() {
        return classesNo;
    }

    public void setClassesPlanNo(long classesNo) {
        this.classesNo = classesNo;
    }

    public long getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(long courseNo) {
        this.courseNo = courseNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getValidataTime() {
        return validataTime;
    }

    public void setValidataTime(String validataTime) {
        this.validataTime = validataTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    public String getSignText() {
        return signText;
    }

    public void setSignText(String signText) {
        this.signText = signText;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
