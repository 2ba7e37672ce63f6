/*
 * Holds one withdrawal progress record as plain serializable fields: identifiers, names, an
 * amount, a type code with its display name, a free-text reason and explanation, a creation time
 * string and a list of ApplyState steps. Accessors only read or write fields, so no value is
 * checked or derived here; unset ints stay 0, cashMoney stays 0.0, and the Strings and the list
 * stay null.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 提现进度对应的bean
 */
public class WithDrawRequest implements Serializable {

	private String cashOwnNo;
	private String shortName;
	private String realName;
	private double cashMoney;
	private int cashType;
	private String cashTypeName;
	private String cashFor;
	/**
	 * Stored as text; no parsing or ordering is done with it here.
	 */
	private String createTime;
	private String cashExplain;
	/**
	 * Shared by reference with whoever calls setApplyState, and null until set.
	 */
	private List<ApplyState> applyState;
	private int cashRecordNo;
	/**
	 * The underscore is part of both the field and accessor names, so renaming it changes the
	 * property name any name-based mapping uses.
	 */
	private int out_result;

	public String getCashOwnNo() {
		return cashOwnNo;
	}

	public void setCashOwnNo(String cashOwnNo) {
		this.cashOwnNo = cashOwnNo;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public double getCashMoney() {
		return cashMoney;
	}

	public void setCashMoney(double cashMoney) {
		this.cashMoney = cashMoney;
	}

	public int getCashType() {
		return cashType;
	}

	public void setCashType(int cashType) {
		this.cashType = cashType;
	}

	public String getCashTypeName() {
		return cashTypeName;
	}

	public void setCashTypeName(String cashTypeName) {
		this.cashTypeName = cashTypeName;
	}

	public String getCashFor() {
		return cashFor;
	}

	public void setCashFor(String cashFor) {
		this.cashFor = cashFor;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCashExplain() {
		return cashExplain;
	}

	public void setCashExplain(String cashExplain) {
		this.cashExplain = cashExplain;
	}

	public List<ApplyState> getApplyState() {
		return applyState;
	}

	public void setApplyState(List<ApplyState> applyState) {
		this.applyState = applyState;
	}

	public void setCashRecordNo(int cashRecordNo) {
		this.cashRecordNo = cashRecordNo;
	}

	public int getCashRecordNo() {
		return cashRecordNo;
	}


	public void setOut_result(int out_result) {
		this.out_result = out_result;
	}

	public int getOut_result() {
		return out_result;
	}

}
