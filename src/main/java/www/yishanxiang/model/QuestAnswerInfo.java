/*
 * Wraps a list of QueAnsList entries with an int rows count; nothing here ties rows to the list's
 * size, so the two are set separately.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class QuestAnswerInfo implements Serializable {
	private static final long serialVersionUID = 5486357870162922337L;
	private List<QueAnsList> queAnsList;
	private int rows;
	
	public void setQueAnsList(List<QueAnsList> queAnsList){
		this.queAnsList = queAnsList;
	}
	
	public List<QueAnsList> getQueAnsList(){
		return queAnsList;
	}
	
	public void setRows(int rows){
		this.rows = rows;
	}
	
	public int getRows(){
		return rows;
	}
}
