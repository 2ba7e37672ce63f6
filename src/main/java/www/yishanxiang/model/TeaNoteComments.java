/*
 * Holds a page of comments as a Serializable bean: a row count plus the list of comments, each set
 * and read as given.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape.
 */
public class TeaNoteComments implements Serializable {

	private int rows;
	private List<Comment> teaNoteCommentsList;
	
	
	public void setTeaNoteCommentsList(List<Comment> teaNoteCommentsList) {
		this.teaNoteCommentsList = teaNoteCommentsList;
	}
	public List<Comment> getTeaNoteCommentsList() {
		return teaNoteCommentsList;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}
	public int getRows() {
		return rows;
	}
	
}
