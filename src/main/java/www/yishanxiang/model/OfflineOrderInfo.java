/*
 * Bundles an OrderInfo, a BankInfo and a PayState into one serializable object. The three are
 * independent, unset ones read back as null, and serializing requires each non-null one to be
 * serializable.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class OfflineOrderInfo implements Serializable{

	private static final long serialVersionUID = -3019996812180391209L;
	private OrderInfo orderInfo;
	private BankInfo bankInfo;
	private PayState payState;
	public PayState getPayState() {
		return payState;
	}
	public void setPayState(PayState payState) {
		this.payState = payState;
	}
	public OrderInfo getOrderInfo() {
		return orderInfo;
	}
	public void setOrderInfo(OrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}
	public BankInfo getBankInfo() {
		return bankInfo;
	}
	public void setBankInfo(BankInfo bankInfo) {
		this.bankInfo = bankInfo;
	}
	
	
}
