/*
 * A serializable page of AskList entries together with an int rows count that is set independently
 * of the list.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class AttentionsContentsList implements Serializable {
	private List<AskList> askList;
	private int rows;

	public void setAskList(List<AskList> askList) {
		this.askList = askList;
	}

	public List<AskList> getAskList() {
		return this.askList;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public int getRows() {
		return this.rows;
	}
}
