/*
 * Summarizes a team as a Serializable bean: the user's name and image, a customer and an inviter
 * each with name, phone and count, and two earnings figures, all stored and returned as given.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * No check ties customNum to customName or inviterNum to inviterName; each field is set on its
 * own.
 */
public class TeamBasicInfo implements Serializable {
	private static final long serialVersionUID = 5632725170702778494L;

	private String userName;
	private String userImg;
	private String customName;
	private String inviterName;
	private int customNum;	//	客户个数
	/**
	 * Phone numbers are Strings, so any leading zero or plus sign is kept.
	 */
	private String customTel;	//	客户电话
	private String inviterTel;
	private int inviterNum;	//	推荐人个数
	/**
	 * Earnings are doubles, so sums of them carry binary rounding; format them or convert to
	 * BigDecimal before display or comparison.
	 */
	private double teamGainsMoney;	//	团队收益
	private double inviterGainsMoney;	//	推荐人收益
	
	public String getCustomTel() {
		return customTel;
	}


	public void setCustomTel(String customTel) {
		this.customTel = customTel;
	}


	public String getInviterTel() {
		return inviterTel;
	}


	public void setInviterTel(String inviterTel) {
		this.inviterTel = inviterTel;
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


	public String getInviterName() {
		return inviterName;
	}


	public void setInviterName(String inviterName) {
		this.inviterName = inviterName;
	}


	public String getCustomName() {
		return customName;
	}


	public void setCustomName(String customName) {
		this.customName = customName;
	}


	public double getInviterGainsMoney() {
		return inviterGainsMoney;
	}


	public void setInviterGainsMoney(double inviterGainsMoney) {
		this.inviterGainsMoney = inviterGainsMoney;
	}


	public double getTeamGainsMoney() {
		return teamGainsMoney;
	}


	public void setTeamGainsMoney(double teamGainsMoney) {
		this.teamGainsMoney = teamGainsMoney;
	}


	public int getInviterNum() {
		return inviterNum;
	}


	public void setInviterNum(int inviterNum) {
		this.inviterNum = inviterNum;
	}


	public int getCustomNum() {
		return customNum;
	}


	public void setCustomNum(int customNum) {
		this.customNum = customNum;
	}
	
	
}
