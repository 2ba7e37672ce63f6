/*
 * Pairs a list of UserFollowList entries with an int row count.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class UserFollow implements Serializable {
	
	private static final long serialVersionUID = 6861258612981002425L;
	
	/**
	 * rows is set separately and is not computed from userFollowList.size(), so the two can
	 * differ.
	 */
	private int rows;
	private List<UserFollowList> userFollowList;
	
	public List<UserFollowList> getUserFollowList() {
		return userFollowList;
	}
	public void setUserFollowList(List<UserFollowList> userFollowList) {
		this.userFollowList = userFollowList;
	}
	public int getRows() {
		return rows;
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
	
}
