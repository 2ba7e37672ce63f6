/*
 * Serializable snapshot of a user's gift wallet: name, image, diamond balance as a double, a
 * recharge notice text and the list of GiftMoney purchase options. It is a plain bean with one
 * getter and setter per field and no other logic.
 */
package www.yishanxiang.ui.live.entity;

import java.io.Serializable;
import java.util.List;

public class GiftBalance implements Serializable {

	private static final long serialVersionUID = -1201311776701224128L;
	private String userName;
	private String userImg;
	private double diamondMoney;//钻石余额
	private String rechargeCoinNotice;//充值提示语
	private List<GiftMoney> diamondList;

	public List<GiftMoney> getDiamondList() {
		return diamondList;
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show through here.
	 */
	public void setDiamondList(List<GiftMoney> diamondList) {
		this.diamondList = diamondList;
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

	public double getDiamondMoney() {
		return diamondMoney;
	}

	public void setDiamondMoney(double diamondMoney) {
		this.diamondMoney = diamondMoney;
	}

	public String getRechargeCoinNotice() {
		return rechargeCoinNotice;
	}

	public void setRechargeCoinNotice(String rechargeCoinNotice) {
		this.rechargeCoinNotice = rechargeCoinNotice;
	}
}
