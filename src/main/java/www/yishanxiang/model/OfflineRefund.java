/*
 * Holds a flat set of order fields as a mutable bean: int order and course numbers, a title,
 * image, paid amount, and strings for course type, user name, creation time and telephone. Each
 * getter returns its field exactly as last set.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding or
 * changing members alters that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class OfflineRefund implements Serializable {
	private int orderNo;
	private int courseNo;
	private String title;
	private String imgUrl;
	private double payMoney;
	private String viewCourseType;
	private String studyUserName;
	/**
	 * Kept as a String, so no date parsing or checking happens here; whatever text is set is
	 * returned as is.
	 */
	private String createTime;
	private String customTel;
	public int getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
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
	public String getViewCourseType() {
		return viewCourseType;
	}
	public void setViewCourseType(String viewCourseType) {
		this.viewCourseType = viewCourseType;
	}
	public String getStudyUserName() {
		return studyUserName;
	}
	public void setStudyUserName(String studyUserName) {
		this.studyUserName = studyUserName;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCustomTel() {
		return customTel;
	}
	public void setCustomTel(String customTel) {
		this.customTel = customTel;
	}
	
}
