/*
 * Describes one VIP card by extending EntityCard with two type codes, number and code strings, an
 * exchange name and time, a price and a usage status. All of these are reached through plain
 * getters and setters with no validation.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Implements Serializable itself, but fields inherited from EntityCard are written out only if
 * EntityCard is serializable too; otherwise they are rebuilt through its no-argument constructor
 * on reading.
 */
public class VipCard extends EntityCard implements Serializable {
	private static final long serialVersionUID = 3638295499379466697L;
	/**
	 * cardType and vipCardType are two separate codes stored independently; nothing here keeps
	 * them consistent.
	 */
	private int cardType;
	private int vipCardType;
	private int vipcardSingleRecordNo;
	private String vipcardNum;
	private String vipcardCode;
	private String exchangName;
	private String exchangeTime;
	private double vipcardPrice;
	private int status;// 使用状态 0:未使用过 1:使用过
	/**
	 * viewStatus is a String kept apart from the int status, so setting one does not update the
	 * other.
	 */
	private String viewStatus;


	
	
	public int getCardType() {
		return cardType;
	}

	public void setCardType(int cardType) {
		this.cardType = cardType;
	}

	public int getVipCardType() {
		return vipCardType;
	}

	public void setVipCardType(int vipCardType) {
		this.vipCardType = vipCardType;
	}

	public int getVipcardSingleRecordNo() {
		return vipcardSingleRecordNo;
	}

	public void setVipcardSingleRecordNo(int vipcardSingleRecordNo) {
		this.vipcardSingleRecordNo = vipcardSingleRecordNo;
	}

	public String getVipcardNum() {
		return vipcardNum;
	}

	public void setVipcardNum(String vipcardNum) {
		this.vipcardNum = vipcardNum;
	}

	public String getVipcardCode() {
		return vipcardCode;
	}

	public void setVipcardCode(String vipcardCode) {
		this.vipcardCode = vipcardCode;
	}

	public String getExchangName() {
		return exchangName;
	}

	public void setExchangName(String exchangName) {
		this.exchangName = exchangName;
	}

	public String getExchangeTime() {
		return exchangeTime;
	}

	public void setExchangeTime(String exchangeTime) {
		this.exchangeTime = exchangeTime;
	}

	public double getVipcardPrice() {
		return vipcardPrice;
	}

	public void setVipcardPrice(double vipcardPrice) {
		this.vipcardPrice = vipcardPrice;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getViewStatus() {
		return viewStatus;
	}

	public void setViewStatus(String viewStatus) {
		this.viewStatus = viewStatus;
	}


}
