/*
 * Holds a page as a Serializable bean: a row count and a list of offline course entries, stored
 * and returned without copying or checks.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class TeaOffineCourse implements Serializable {
	private static final long serialVersionUID = 7433626423611602245L;
	
	private int rows;	//	行数
	/**
	 * Null until setTeaOffineCourseList runs.
	 */
	private List<TeaOffineCourseList> teaOffineCourseList;
	public void setTeaOffineCourseList(List<TeaOffineCourseList> teaOffineCourseList) {
		this.teaOffineCourseList = teaOffineCourseList;
	}
	public List<TeaOffineCourseList> getTeaOffineCourseList() {
		return teaOffineCourseList;
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
	public int getRows() {
		return rows;
	}
	
}
