/*
 * A serializable account snapshot that holds the user's name, avatar and phone, several money
 * balances as doubles, and four int flags, exposed through plain getters and setters with no
 * validation.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class AccountData implements Serializable{

	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable after compatible
	 * changes to the class.
	 */
	private static final long serialVersionUID = -3513116626947814048L;
	private String userName;
	private double cashOutMoney;
	private String userImg;
	/**
	 * This flag and isAgent, isAngel and isCustom are stored as ints rather than booleans, and any
	 * int value is accepted.
	 */
	private int isAuth;
	private String userTel;
	/**
	 * Monetary amounts are held as double, so sums and comparisons are subject to binary
	 * floating-point rounding.
	 */
	private double totalAngelMoney;
	private int isAgent;
	private int isAngel;
	private int isCustom;
	private double angelMoney;
	private double cashMoney;
	private double depositMoney;
	
	public int getIsAngel() {
		return isAngel;
	}
	public void setIsAngel(int isAngel) {
		this.isAngel = isAngel;
	}
	public int getIsAgent() {
		return isAgent;
	}
	public void setIsAgent(int isAgent) {
		this.isAgent = isAgent;
	}
	public int getIsCustom() {
		return isCustom;
	}
	public void setIsCustom(int isCustom) {
		this.isCustom = isCustom;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserImg() {
		return userImg;
	}
	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}
	public String getUserTel() {
		return userTel;
	}
	public void setUserTel(String userTel) {
		this.userTel = userTel;
	}
	public int getIsAuth() {
		return isAuth;
	}
	public void setIsAuth(int isAuth) {
		this.isAuth = isAuth;
	}

	public double getTotalAngelMoney() {
		return totalAngelMoney;
	}
	public void setTotalAngelMoney(double totalAngelMoney) {
		this.totalAngelMoney = totalAngelMoney;
	}
	public double getAngelMoney() {
		return angelMoney;
	}
	public void setAngelMoney(double angelMoney) {
		this.angelMoney = angelMoney;
	}
	public double getCashMoney() {
		return cashMoney;
	}
	public void setCashMoney(double cashMoney) {
		this.cashMoney = cashMoney;
	}
	public double getDepositMoney() {
		return depositMoney;
	}
	public void setDepositMoney(double depositMoney) {
		this.depositMoney = depositMoney;
	}
	public double getCashOutMoney() {
		return cashOutMoney;
	}
	public void setCashOutMoney(double cashOutMoney) {
		this.cashOutMoney = cashOutMoney;
	}
}
