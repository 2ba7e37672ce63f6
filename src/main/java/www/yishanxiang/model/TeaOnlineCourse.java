/*
 * Holds a page as a Serializable bean: a row count and a list of online course entries, stored and
 * returned without copying or checks.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class TeaOnlineCourse implements Serializable {
	private static final long serialVersionUID = -4844174906307713116L;

	/**
	 * Set independently of the list, so it need not match the list's size.
	 */
	private int rows;
	private List<TeaOnlineCourseList> teaOnlineCourseList;
	
	public void setTeaOnlineCourseList(List<TeaOnlineCourseList> teaOnlineCourseList) {
		this.teaOnlineCourseList = teaOnlineCourseList;
	}
	public List<TeaOnlineCourseList> getTeaOnlineCourseList() {
		return teaOnlineCourseList;
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
	public int getRows() {
		return rows;
	}
}
