/*
 * Pairs a rows count with a list of WonderfulMoment entries in a serializable bean; rows is set
 * separately and is not derived from the list's size, and the list stays null until set.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class WonderfulMomentInfo implements Serializable {
	private int rows;
	private List<WonderfulMoment> wonderfulMomentList;

	public List<WonderfulMoment> getWonderfulMomentList() {
		return wonderfulMomentList;
	}

	public void setWonderfulMomentList(List<WonderfulMoment> wonderfulMomentList) {
		this.wonderfulMomentList = wonderfulMomentList;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

}
