/*
 * Carries only the int id of a bound bank card. It reads 0 until set.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * 绑定银行卡信息
 */

public class BindBankCardSucc implements Serializable {
	private int cardNo;  //银行卡id编号

	public void setCardNo(int cardNo) {
		this.cardNo = cardNo;
	}

	public int getCardNo() {
		return cardNo;
	}
}
