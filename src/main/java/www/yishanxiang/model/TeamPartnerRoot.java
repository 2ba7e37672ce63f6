/*
 * Holds a page of partner groups as a Serializable bean: a row count and a list of groups, each
 * group holding its own partner list.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class TeamPartnerRoot implements Serializable {
	private static final long serialVersionUID = 399302187712519371L;

	/**
	 * Set apart from the list, so it need not equal the list's size.
	 */
	private int rows;
	private List<TeamPartnerList> teamPartnerList;
	
	public List<TeamPartnerList> getTeamPartnerList() {
		return teamPartnerList;
	}
	public void setTeamPartnerList(List<TeamPartnerList> teamPartnerList) {
		this.teamPartnerList = teamPartnerList;
	}
	public int getRows() {
		return rows;
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
	
	
}
