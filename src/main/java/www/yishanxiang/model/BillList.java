/*
 * Pairs a bill count with a list of UserBill entries. rows is set on its own, so it need not equal
 * userBill.size().
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 账单列表
 */

public class BillList implements Serializable {

	private static final long serialVersionUID = 3731126369653993839L;
	private int rows;  //集合大小
	private List<UserBill> userBill;  //账单信息
	
	public void setUserBill(List<UserBill> userBill) {
		this.userBill = userBill;
	}
	public List<UserBill> getUserBill() {
		return userBill;
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
	public int getRows() {
		return rows;
	}
	
}
