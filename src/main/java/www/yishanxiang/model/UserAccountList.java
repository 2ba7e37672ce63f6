/*
 * Serializable row for an account list, with one int record number and every other value, money
 * amounts and times included, as a String. The strings reach callers exactly as they were set, and
 * no arithmetic or parsing happens here.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class UserAccountList implements Serializable{

	private static final long serialVersionUID = 2151773947006406654L;
	private int recordNo;
	private String billImgUrl;
	/**
	 * createTime is a String here, while UserBill keeps its createTime as a long.
	 */
	private String createTime;
	/**
	 * billType is a String here, but Transfer stores billType as an int.
	 */
	private String billType;
	private String shortName;
	private String billRemark;
	/**
	 * payMoney, cashMoney and rechargeMoney are strings, so amounts must be parsed before any sum
	 * or comparison.
	 */
	private String payMoney;
	private String cashStateRemark;
	/**
	 * cashState and cashStateRemark are set separately; nothing keeps the remark matched to the
	 * state.
	 */
	private String cashState;
	private String cashMoney;
	private String rechargeMoney;
	public String getRechargeMoney() {
		return rechargeMoney;
	}
	public void setRechargeMoney(String rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}
	public String getShortName() {
		return shortName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	public String getCashState() {
		return cashState;
	}
	public void setCashState(String cashState) {
		this.cashState = cashState;
	}
	public String getCashStateRemark() {
		return cashStateRemark;
	}
	public void setCashStateRemark(String cashStateRemark) {
		this.cashStateRemark = cashStateRemark;
	}
	public String getCashMoney() {
		return cashMoney;
	}
	public void setCashMoney(String cashMoney) {
		this.cashMoney = cashMoney;
	}
	
	public int getRecordNo() {
		return recordNo;
	}
	public void setRecordNo(int recordNo) {
		this.recordNo = recordNo;
	}
	public String getBillImgUrl() {
		return billImgUrl;
	}
	public void setBillImgUrl(String billImgUrl) {
		this.billImgUrl = billImgUrl;
	}
	public String getBillType() {
		return billType;
	}
	public void setBillType(String billType) {
		this.billType = billType;
	}
	public String getBillRemark() {
		return billRemark;
	}
	public void setBillRemark(String billRemark) {
		this.billRemark = billRemark;
	}
	public String getPayMoney() {
		return payMoney;
	}
	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
