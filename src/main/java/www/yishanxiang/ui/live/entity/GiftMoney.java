/*
 * One purchasable option in a GiftBalance list: the amount shown, the amount actually charged, the
 * diamonds granted and a hot flag, plus an isSelect flag and a paramNo. All of them are read and
 * written through plain getters and setters.
 */
package www.yishanxiang.ui.live.entity;

import java.io.Serializable;

/**
 * 一个礼物价钱
 **/

public class GiftMoney implements Serializable{

	private static final long serialVersionUID = 5128428943494494582L;

	/**
	 * Kept in the object itself rather than in a separate list, so the selection travels with the
	 * option when it is serialized.
	 */
	private boolean isSelect;
	private int paramNo;
	private double payMoney;//RMB金额
	private double actualMoney;//实际扣rmb
	private int diamondMoney;//钻石
	private int isHot;//0 不是正在促销   1是

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public int getParamNo() {
		return paramNo;
	}

	public void setParamNo(int paramNo) {
		this.paramNo = paramNo;
	}

	public double getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}

	public double getActualMoney() {
		return actualMoney;
	}

	public void setActualMoney(double actualMoney) {
		this.actualMoney = actualMoney;
	}

	public int getDiamondMoney() {
		return diamondMoney;
	}

	public void setDiamondMoney(int diamondMoney) {
		this.diamondMoney = diamondMoney;
	}

	public int getIsHot() {
		return isHot;
	}

	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}
}
