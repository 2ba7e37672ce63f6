/*
 * Holds one calendar date string with an int sign-in status for that date.
 */
package com.pridavan.dyzx.bean;

import java.io.Serializable;

/**
 * 签到日期实体
 */
public class SignDateEntity implements Serializable {
	/**
	 * 日期
	 */
	private String date;
	/**
	 * 签到状态
	 */
	private int isSign;
	/**
	 * A fixed id keeps serialized copies loadable after compatible class edits.
	 */
	private static final long serialVersionUID = -6719320992114365503L;

	public String getDate() {
		return date;
	}

	public int getIsSign() {
		return isSign;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setIsSign(int isSign) {
		this.isSign = isSign;
	}
}
