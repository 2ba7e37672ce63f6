/*
 * Extends Course with the amounts and payment choices used when confirming an order: award, order,
 * coupon, deposit and cash amounts, a need-other-pay flag, a notice, a list of PayType entries and
 * contact data. Values are stored and returned as given. The class computes no total from them, so
 * any relation between the amounts is for callers to keep.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * Declares its own serialVersionUID. If Course is not itself Serializable, its inherited fields
 * are not written, and deserialization calls Course's no-arg constructor, which must then be
 * accessible.
 */
public class OnlineOrderConfirm extends Course implements Serializable{
	private static final long serialVersionUID = 5398728850956097861L;
	
	private double awardMoney;
	
	private double orderMoney;
	private double couponMoney;
	private double depositMoney;
	private double cashMoney;
	private int isNeedOtherPay;
	private String payNotice;
	private List<PayType> payTypeList;
	//联系人信息
	private StudyUserForContact studyUserForContact;
	public double getAwardMoney() {
		return awardMoney;
	}
	public void setAwardMoney(double awardMoney) {
		this.awardMoney = awardMoney;
	}
	public StudyUserForContact getStudyUserForContact() {
		return studyUserForContact;
	}
	public void setStudyUserForContact(StudyUserForContact studyUserForContact) {
		this.studyUserForContact = studyUserForContact;
	}
	public double getOrderMoney() {
		return orderMoney;
	}
	public void setOrderMoney(double orderMoney) {
		this.orderMoney = orderMoney;
	}
	public double getCouponMoney() {
		return couponMoney;
	}
	public void setCouponMoney(double couponMoney) {
		this.couponMoney = couponMoney;
	}
	public double getDepositMoney() {
		return depositMoney;
	}
	public void setDepositMoney(double depositMoney) {
		this.depositMoney = depositMoney;
	}
	public double getCashMoney() {
		return cashMoney;
	}
	public void setCashMoney(double cashMoney) {
		this.cashMoney = cashMoney;
	}
	public int getIsNeedOtherPay() {
		return isNeedOtherPay;
	}
	public void setIsNeedOtherPay(int isNeedOtherPay) {
		this.isNeedOtherPay = isNeedOtherPay;
	}
	public String getPayNotice() {
		return payNotice;
	}
	public void setPayNotice(String payNotice) {
		this.payNotice = payNotice;
	}
	public List<PayType> getPayTypeList() {
		return payTypeList;
	}
	public void setPayTypeList(List<PayType> payTypeList) {
		this.payTypeList = payTypeList;
	}
	
}
