/*
 * Serializable bill entry pairing a numeric type with its name and remark, a money string, a user
 * and record number, and a creation time. The time is held both as a long and as two preformatted
 * strings, and none of these fields is derived from another inside the class.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class UserBill implements Serializable {

	private static final long serialVersionUID = -3115044050232697965L;
	private int userNo;
	private String payMoney;
	/**
	 * type is an int while typeName and typeRemark are its text; setting type does not change
	 * them.
	 */
	private int type;
	private String typeName;
	private int keyNo;
	private String typeRemark;
	/**
	 * A long, while viewMonthTime and viewTime are strings set on their own, so updating
	 * createTime leaves them unchanged.
	 */
	private long createTime;
	private int payRecordNo; 
	private String viewMonthTime;
	private String viewTime;
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getPayRecordNo() {
		return payRecordNo;
	}

	public void setPayRecordNo(int payRecordNo) {
		this.payRecordNo = payRecordNo;
	}

	public int getUserNo() {
		return userNo;
	}

	public void setUserNo(int userNo) {
		this.userNo = userNo;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public int getKeyNo() {
		return keyNo;
	}

	public void setKeyNo(int keyNo) {
		this.keyNo = keyNo;
	}

	public String getTypeRemark() {
		return typeRemark;
	}

	public void setTypeRemark(String typeRemark) {
		this.typeRemark = typeRemark;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String getViewMonthTime() {
		return viewMonthTime;
	}

	public void setViewMonthTime(String viewMonthTime) {
		this.viewMonthTime = viewMonthTime;
	}

	public String getViewTime() {
		return viewTime;
	}

	public void setViewTime(String viewTime) {
		this.viewTime = viewTime;
	}
	
}
