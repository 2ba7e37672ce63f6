/*
 * Holds an order number and two amounts, with plain accessors and a toString that prints all three
 * fields.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class Order implements Serializable {
	/**
	 * The fixed serialVersionUID keeps serialized copies readable after compatible member changes.
	 */
	private static final long serialVersionUID = 463688871062156667L;

	private double depositMoney;
	private long orderNo;
	private double payMoney;

	public double getDepositMoney() {
		return depositMoney;
	}

	public void setDepositMoney(double depositMoney) {
		this.depositMoney = depositMoney;
	}

	public long getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(long orderNo) {
		this.orderNo = orderNo;
	}

	public double getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}





	@Override
	public String toString() {
		return "Order{" +
				"orderNo=" + orderNo +
				", payMoney=" + payMoney +
				", depositMoney=" + depositMoney +
				'}';
	}
}
