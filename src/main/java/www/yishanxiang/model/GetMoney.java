/*
 * Serializable record of one cash withdrawal: record number, amount, bank card number, bank name,
 * state text, creation time, short name and an int status. The amount and time are Strings, and
 * every accessor only stores or returns a field.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class GetMoney implements Serializable{
	/**
	 * Fixed UID keeps the serialized form stable while fields change compatibly.
	 */
	private static final long serialVersionUID = -688959146657287907L;

	private int cashRecordNo;
	/**
	 * The amount is text; parse it before doing any sum or comparison.
	 */
	private String cashMoney;
	private String bankCardNo;
	private String bankName;
	/**
	 * cashState is a String and status an int. Both are stored, and nothing here keeps them
	 * consistent.
	 */
	private String cashState;
	/**
	 * Stored as text with no parsing or format check.
	 */
	private String createTime;
	private String shortName;
	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getCashRecordNo() {
		return cashRecordNo;
	}

	public void setCashRecordNo(int cashRecordNo) {
		this.cashRecordNo = cashRecordNo;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getCashMoney() {
		return cashMoney;
	}

	public void setCashMoney(String cashMoney) {
		this.cashMoney = cashMoney;
	}

	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getCashState() {
		return cashState;
	}

	public void setCashState(String cashState) {
		this.cashState = cashState;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

}
