/*
 * Describes one order as plain fields: int codes and flags, display strings, a money amount and a
 * nested list of OrderDetailList entries. Each accessor only reads or writes its field, so no call
 * order is needed and unset fields keep Java defaults. The class is Serializable with a fixed
 * serialVersionUID, and toString renders most fields for logging.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {
	private static final long serialVersionUID = 8737328363347047283L;
	/**
	 * orderNo is an int here while Order keeps a long, so values above 2147483647 fit only in
	 * Order.
	 */
	private int orderNo;
	private int status;
	/**
	 * These string fields are free text; nothing here checks them against status or the int codes
	 * below.
	 */
	private String payState;
	private String orderTime;
	private String orderOwnNo;
	private int totalNum;
	private double payMoney;
	private String orderType;
	private String buttonName;
	private String paramValue;
	private String butState;
	/**
	 * The setter stores the given list reference and the getter returns it unchanged; it is null
	 * until set, and its element type must be Serializable for this object to serialize.
	 */
	private List<OrderDetailList> orderDetailList;
	/**
	 * The int flags from here on default to 0 when never set, so 0 cannot be told apart from
	 * absent.
	 */
	private int isRecharge;
	private int isChangeAuth;
	private int payType;
	private int businessType;
	private int hasClasses;
	private int isOwnBuy;
	private int isRefund;



	public int getIsRefund() {
		return isRefund;
	}

	public void setIsRefund(int isRefund) {
		this.isRefund = isRefund;
	}

	public int getHasClasses() {
		return hasClasses;
	}

	public void setHasClasses(int hasClasses) {
		this.hasClasses = hasClasses;
	}

	public int getIsOwnBuy() {
		return isOwnBuy;
	}

	public void setIsOwnBuy(int isOwnBuy) {
		this.isOwnBuy = isOwnBuy;
	}



	public int getIsChangeAuth() {
		return isChangeAuth;
	}

	public void setIsChangeAuth(int isChangeAuth) {
		this.isChangeAuth = isChangeAuth;
	}



	public int getIsRecharge() {
		return isRecharge;
	}

	public void setIsRecharge(int isRecharge) {
		this.isRecharge = isRecharge;
	}
	public int getBusinessType() {
		return businessType;
	}
	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	public String getButtonName() {
		return buttonName;
	}
	public void setButtonName(String buttonName) {
		this.buttonName = buttonName;
	}
	public String getParamValue() {
		return paramValue;
	}
	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
	public String getButState() {
		return butState;
	}
	public void setButState(String butState) {
		this.butState = butState;
	}
	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public int getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getPayState() {
		return payState;
	}
	public void setPayState(String payState) {
		this.payState = payState;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public String getOrderOwnNo() {
		return orderOwnNo;
	}
	public void setOrderOwnNo(String orderOwnNo) {
		this.orderOwnNo = orderOwnNo;
	}
	public int getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
	public double getPayMoney() {
		return payMoney;
	}
	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}
	public List<OrderDetailList> getOrderDetailList() {
		return orderDetailList;
	}
	public void setOrderDetailList(List<OrderDetailList> orderDetailList) {
		this.orderDetailList = orderDetailList;
	}


	/**
	 * The output lists orderNo through orderDetailList but leaves out the seven int fields
	 * isRecharge, isChangeAuth, payType, businessType, hasClasses, isOwnBuy and isRefund, so they
	 * never show in logs; the list is printed through each element's toString, and a null string
	 * appears as 'null' inside its quotes.
	 */
	@Override
	public String toString() {
		return "OrderDetail{" +
				"orderNo=" + orderNo +
				", status=" + status +
				", payState='" + payState + '\'' +
				", orderTime='" + orderTime + '\'' +
				", orderOwnNo='" + orderOwnNo + '\'' +
				", totalNum=" + totalNum +
				", payMoney=" + payMoney +
				", orderType='" + orderType + '\'' +
				", buttonName='" + buttonName + '\'' +
				", paramValue='" + paramValue + '\'' +
				", butState='" + butState + '\'' +
				", orderDetailList=" + orderDetailList +
				'}';
	}
}
