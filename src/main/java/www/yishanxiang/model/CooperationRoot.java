/*
 * Wraps one page of AboutJoinUsList entries with a row count; the count is a separate field, not
 * derived from the list.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class CooperationRoot implements Serializable{
	
	/**
	 * A fixed id keeps serialized instances readable after compatible field changes.
	 */
	private static final long serialVersionUID = -1536175358254477423L;
	private List<AboutJoinUsList> aboutJoinUsList;//联系人列表
	private int rows;//行数
	public List<AboutJoinUsList> getAboutJoinUsList() {
		return aboutJoinUsList;
	}
	public void setAboutJoinUsList(List<AboutJoinUsList> aboutJoinUsList) {
		this.aboutJoinUsList = aboutJoinUsList;
	}
	public int getRows() {
		return rows;
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
	
}
