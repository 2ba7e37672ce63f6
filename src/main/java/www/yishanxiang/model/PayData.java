/*
 * Serializable holder for the data of a payment screen: a course number, title and amount due,
 * plus the list of PayTypeData options offered for it. The accessors are plain, and the list
 * reference is stored and returned as given, so it is null until set.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so Java computes one from the class structure and any field change
 * alters it.
 */
public class PayData implements Serializable {
    private String paramName;
    private int courseNo;
    private String title;
    private double payMoney;
    private List<PayTypeData> payTypeList;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public List<PayTypeData> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayTypeData> payTypeList) {
        this.payTypeList = payTypeList;
    }
}
