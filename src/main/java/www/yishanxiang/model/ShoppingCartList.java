/*
 * Carries a cart listing as a Serializable bean: the list of book cart entries plus postage and
 * points figures, set and read through plain accessors with no computation between them.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ShoppingCartList implements Serializable {
	private static final long serialVersionUID = -4833094340974330522L;

	private List<BookCartList> bookCartList;
	private double postMoney;
	/**
	 * BigDecimal here while postMoney is a double, so comparing the two needs a conversion such as
	 * BigDecimal.valueOf(postMoney).
	 */
	private BigDecimal limitMinMoney; // 免邮最低要求金额
	private double pointOverMoney; // 订单可兑换现金积分数
	/**
	 * Held as a String, unlike the other money fields, so callers must parse it before any
	 * arithmetic.
	 */
	private String pointPostMoney; // 积分可抵付邮费数
	
	public String getPointPostMoney() {
		return pointPostMoney;
	}

	public void setPointPostMoney(String pointPostMoney) {
		this.pointPostMoney = pointPostMoney;
	}

	public double getPointOverMoney() {
		return pointOverMoney;
	}

	public void setPointOverMoney(double pointOverMoney) {
		this.pointOverMoney = pointOverMoney;
	}

	public BigDecimal getLimitMinMoney() {
		return limitMinMoney;
	}

	public void setLimitMinMoney(BigDecimal limitMinMoney) {
		this.limitMinMoney = limitMinMoney;
	}

	public double getPostMoney() {
		return postMoney;
	}

	public void setPostMoney(double postMoney) {
		this.postMoney = postMoney;
	}

	public List<BookCartList> getBookCartList() {
		return bookCartList;
	}

	public void setBookCartList(List<BookCartList> bookCartList) {
		this.bookCartList = bookCartList;
	}
	
}
