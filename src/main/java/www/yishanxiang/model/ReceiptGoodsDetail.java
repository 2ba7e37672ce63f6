/*
 * Bundles an order's goods list, its delivery info and its list of order-state entries into one
 * serializable object, with each part set and read on its own.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and any field change
 * alters it.
 */
public class ReceiptGoodsDetail implements Serializable {
	private List<OrderGoodsList> orderGoodsList;
	private OrderDeliverInfo orderDeliverInfo;
	private List<OrderStateList> orderStateList;

	public List<OrderGoodsList> getOrderGoodsList() {
		return orderGoodsList;
	}

	public void setOrderGoodsList(List<OrderGoodsList> orderGoodsList) {
		this.orderGoodsList = orderGoodsList;
	}

	public OrderDeliverInfo getOrderDeliverInfo() {
		return orderDeliverInfo;
	}

	public void setOrderDeliverInfo(OrderDeliverInfo orderDeliverInfo) {
		this.orderDeliverInfo = orderDeliverInfo;
	}

	public List<OrderStateList> getOrderStateList() {
		return orderStateList;
	}

	public void setOrderStateList(List<OrderStateList> orderStateList) {
		this.orderStateList = orderStateList;
	}
}
