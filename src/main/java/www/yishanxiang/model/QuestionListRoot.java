/*
 * Carries a list of AskList entries, a rows count and a list of FollowList entries, each set and
 * read on its own.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the fields, so changing them makes
 * older serialized copies unreadable.
 */
public class QuestionListRoot implements Serializable {
	private List<AskList> askList;
	private int rows;
	private List<FollowList> followList;// 部分回答老师
	
	public List<FollowList> getFollowList() {
		return followList;
	}

	public void setFollowList(List<FollowList> followList) {
		this.followList = followList;
	}

	public void setAskList(List<AskList> askList){
		this.askList = askList;
	}
	
	public List<AskList> getAskList(){
		return askList;
	}
	
	public void setRows(int rows){
		this.rows = rows;
	}
	
	public int getRows(){
		return rows;
	}
}
