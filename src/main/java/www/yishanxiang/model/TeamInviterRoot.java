/*
 * Holds a page of inviter entries as a Serializable bean: a row count and the list, stored by
 * reference and returned as given.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class TeamInviterRoot implements Serializable {
	private static final long serialVersionUID = -1177357681231727902L;

	/**
	 * Set apart from the list, so it need not equal the list's size.
	 */
	private int rows;
	private List<TeamInviterList> teamInviterList;
	
	public List<TeamInviterList> getTeamInviterList() {
		return teamInviterList;
	}
	public void setTeamInviterList(List<TeamInviterList> teamInviterList) {
		this.teamInviterList = teamInviterList;
	}
	public int getRows() {
		return rows;
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
	
	
}
