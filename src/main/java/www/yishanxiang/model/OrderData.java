/*
 * Wraps a list of OrderDetail entries with a separate rows count; rows is set on its own and never
 * computed from the list's size.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class OrderData implements Serializable {
	private static final long serialVersionUID = -6923267678885282653L;
	private List<OrderDetail> orderInfo;
	private int rows;
	public void setOrderInfo(List<OrderDetail> orderInfo) {
		this.orderInfo = orderInfo;
	}
	public List<OrderDetail> getOrderInfo() {
		return orderInfo;
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
	public int getRows() {
		return rows;
	}

}
