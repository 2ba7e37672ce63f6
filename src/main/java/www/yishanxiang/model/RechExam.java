/*
 * Describes one course order together with recharge details and a list of OfflineApplyState
 * entries, as a serializable bean of independent fields. Each accessor only stores or returns its
 * field, and no field is derived from another.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and older serialized copies then fail to load.
 */
public class RechExam implements Serializable {
	private int orderNo;
	private int courseNo;
	private String title;
	private String imgUrl;
	/**
	 * Held as a double, whereas rechargeMoney below is text, so code that compares or sums the two
	 * has to parse rechargeMoney first.
	 */
	private double payMoney;
	private String viewCourseType;
	private String studyUserName;
	private String createTime;
	private String customTel;
	private String rechargeOwnNo;
	private String rechargeMoney;
	private String remark;
	private String applyRechargeTime;
	/**
	 * Serializing a RechExam also writes each OfflineApplyState in this list, so that type must be
	 * Serializable too. The getter returns the list itself, not a copy.
	 */
	private List<OfflineApplyState> rechargeExamList;

	public String getApplyRechargeTime() {
		return applyRechargeTime;
	}

	public void setApplyRechargeTime(String applyRechargeTime) {
		this.applyRechargeTime = applyRechargeTime;
	}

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

	public String getRechargeOwnNo() {
		return rechargeOwnNo;
	}

	public void setRechargeOwnNo(String rechargeOwnNo) {
		this.rechargeOwnNo = rechargeOwnNo;
	}

	public String getRechargeMoney() {
		return rechargeMoney;
	}

	public void setRechargeMoney(String rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public List<OfflineApplyState> getRechargeExamList() {
		return rechargeExamList;
	}

	public void setRechargeExamList(List<OfflineApplyState> rechargeExamList) {
		this.rechargeExamList = rechargeExamList;
	}

}
