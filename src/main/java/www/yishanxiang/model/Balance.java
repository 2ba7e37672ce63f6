/*
 * Holds two account amounts as double values: the withdrawable balance and the deposit.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * 账户余额
 */

public class Balance implements Serializable {

	/**
	 * Keep this value when making compatible field changes. If it differs from the one in a
	 * serialized copy, deserialization throws InvalidClassException.
	 */
	private static final long serialVersionUID = 2861553152524722647L;
	private double refundMoney;  //可提现余额
	private double depositMoney;  //保证金额
	
	public double getRefundMoney() {
		return refundMoney;
	}
	public void setRefundMoney(double refundMoney) {
		this.refundMoney = refundMoney;
	}
	public double getDepositMoney() {
		return depositMoney;
	}
	public void setDepositMoney(double depositMoney) {
		this.depositMoney = depositMoney;
	}
	
}
