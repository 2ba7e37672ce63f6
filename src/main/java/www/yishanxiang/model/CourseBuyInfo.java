/*
 * Carries the data for one course purchase or sign-up form: the price and service fee, gift-pack
 * presence and qualification flags, age limits, the ID number, and the notice shown after
 * submission. It is a plain bean, except that getTitle and getIdCardNo never return null.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the id follows the class structure and changes whenever the
 * fields do.
 */
public class CourseBuyInfo implements Serializable {
	
	private int courseNo;
	private String title;//课程标题
	private double payMoney;//支付金额
	private double serviceMoney;//综合服务费
	private int isSPack;//是否有小礼包
	private int isMPack;//是否有大礼包
	private int ageLimit;//年龄限制
	private int ageLeavel;//标签
	private String idCardNo;//身份证号
	private int SPackAuth;//小礼包资格
	private int MPackAuth;//大礼包资格
	private int courseType;
	private String signNotice;//报名提交后显示的文案
	
	
	
	public int getCourseNo() {
		return courseNo;
	}
	public void setCourseNo(int courseNo) {
		this.courseNo = courseNo;
	}
	public String getTitle() {
		// Replaces a null title with "" and stores it, so the getter changes the object. After
		// setTitle(null), the first getTitle() writes "", and later reads and serialization see ""
		// rather than null.
		if(null == title){
			title = "";
		}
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
	public double getServiceMoney() {
		return serviceMoney;
	}
	public void setServiceMoney(double serviceMoney) {
		this.serviceMoney = serviceMoney;
	}
	public int getIsSPack() {
		return isSPack;
	}
	public void setIsSPack(int isSPack) {
		this.isSPack = isSPack;
	}
	public int getIsMPack() {
		return isMPack;
	}
	public void setIsMPack(int isMPack) {
		this.isMPack = isMPack;
	}
	public int getAgeLimit() {
		return ageLimit;
	}
	public void setAgeLimit(int ageLimit) {
		this.ageLimit = ageLimit;
	}
	public int getAgeLeavel() {
		return ageLeavel;
	}
	public void setAgeLeavel(int ageLeavel) {
		this.ageLeavel = ageLeavel;
	}
	public int getCourseType() {
		return courseType;
	}
	public void setCourseType(int courseType) {
		this.courseType = courseType;
	}
	public String getIdCardNo() {
		// Follows the same null-to-empty rule as getTitle, so an unset number reads as "", which
		// callers cannot tell apart from an explicitly empty one.
		if(null == idCardNo){
			idCardNo = "";
		}
		return idCardNo;
	}
	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}
	public int getSPackAuth() {
		return SPackAuth;
	}
	public void setSPackAuth(int sPackAuth) {
		this.SPackAuth = sPackAuth;
	}
	public int getMPackAuth() {
		return MPackAuth;
	}
	public void setMPackAuth(int mPackAuth) {
		this.MPackAuth = mPackAuth;
	}
	public String getSignNotice() {
		return signNotice;
	}
	public void setSignNotice(String signNotice) {
		this.signNotice = signNotice;
	}
	
}
