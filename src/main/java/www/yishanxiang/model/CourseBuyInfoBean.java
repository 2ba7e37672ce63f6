/*
 * Holds the result flags of a course purchase check: the order number, join and first-purchase
 * flags, class membership, a sold-out flag and the remaining seats, with no logic beyond plain
 * accessors.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class CourseBuyInfoBean implements Serializable {
	
	/**
	 * Stored as an int here, while Course stores orderNo as a long, so copying a Course order
	 * number into this bean needs a narrowing cast.
	 */
	private int orderNo;//订单号
	private int isJoin;//课程是否加入角色
	private int isFirstBuyNotJoin;//是否首次购买未加入
	private int isHasClass;//该升级课程是否隶属于该分类中
	private int isNotSeat;//是否卖完
	public int getRemainingSeats() {
		return remainingSeats;
	}
	public void setRemainingSeats(int remainingSeats) {
		this.remainingSeats = remainingSeats;
	}
	private int remainingSeats;//剩余名额
	
	public int getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
	}
	public int getIsNotSeat() {
		return isNotSeat;
	}
	public void setIsNotSeat(int isNotSeat) {
		this.isNotSeat = isNotSeat;
	}
	public int getIsHasClass() {
		return isHasClass;
	}
	public void setIsHasClass(int isHasClass) {
		this.isHasClass = isHasClass;
	}
	public int getIsFirstBuyNotJoin() {
		return isFirstBuyNotJoin;
	}
	public void setIsFirstBuyNotJoin(int isFirstBuyNotJoin) {
		this.isFirstBuyNotJoin = isFirstBuyNotJoin;
	}
	public int getIsJoin() {
		return isJoin;
	}
	public void setIsJoin(int isJoin) {
		this.isJoin = isJoin;
	}
	
}
