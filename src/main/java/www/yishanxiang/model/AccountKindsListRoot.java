/*
 * A serializable page of UserAccountList entries together with an int rows count, exposed through
 * plain accessors.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class AccountKindsListRoot implements Serializable{
	private List<UserAccountList> userAccountList;
	/**
	 * Set independently of the list, so nothing here makes it equal the list size.
	 */
	private int rows;
	public void setUserAccountList(List<UserAccountList> userAccountList){
		this.userAccountList = userAccountList;
	}
	public List<UserAccountList> getUserAccountList(){
		return this.userAccountList;
	}

	public void setRows(int rows){
		this.rows = rows;
	}
	public int getRows(){
		return this.rows;
	}
}
