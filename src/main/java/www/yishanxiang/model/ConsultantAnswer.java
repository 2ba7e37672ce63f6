/*
 * Pairs a list of answering advisers with a separate count; nothing keeps rows equal to the list's
 * size, so callers set both.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class ConsultantAnswer implements Serializable{
	
	private List<Consultanter> answerAdviserList;//回答顾问信息
	private int rows;//回答顾问数量
	public List<Consultanter> getAnswerAdviserList() {
		return answerAdviserList;
	}
	public void setAnswerAdviserList(List<Consultanter> answerAdviserList) {
		this.answerAdviserList = answerAdviserList;
	}
	public int getRows() {
		return rows;
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
	
}
