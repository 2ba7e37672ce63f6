/*
 * Holds ticket counts, an endTime string and an isGetVipCard int in a serializable bean, each read
 * and written directly.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class Young implements Serializable{



	private String endTime;

	/**
	 * totalTicketNum, vateTicketNum and overTicketNum are independent: nothing here checks that
	 * the parts add up to the total or that any count is non-negative.
	 */
	private int totalTicketNum;

	private int vateTicketNum;

	private int overTicketNum;

	private int isGetVipCard;

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getTotalTicketNum() {
		return totalTicketNum;
	}

	public void setTotalTicketNum(int totalTicketNum) {
		this.totalTicketNum = totalTicketNum;
	}

	public int getVateTicketNum() {
		return vateTicketNum;
	}

	public void setVateTicketNum(int vateTicketNum) {
		this.vateTicketNum = vateTicketNum;
	}

	public int getOverTicketNum() {
		return overTicketNum;
	}

	public void setOverTicketNum(int overTicketNum) {
		this.overTicketNum = overTicketNum;
	}

	public int getIsGetVipCard() {
		return isGetVipCard;
	}

	public void setIsGetVipCard(int isGetVipCard) {
		this.isGetVipCard = isGetVipCard;
	}
}
